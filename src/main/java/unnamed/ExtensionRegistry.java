package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistry {
  public static volatile ExtensionRegistry instance;

  public static final ExtensionRegistry EMPTY_INSTANCE;

  static {
    ExtensionRegistry registry = new ExtensionRegistry();
    Map map = Collections.EMPTY_MAP;
    EMPTY_INSTANCE = registry;
  }

  /**
   * Returns the registry obtained reflectively from {@link RegistryClassHolder#registryClass},
   * or the empty instance when that is not available.
   */
  public static ExtensionRegistry getInstance() {
    RuntimeConfig config = RuntimeConfig.INSTANCE;

    // Double-checked locking. Because instance is volatile, the second check under the lock sees a
    // registry published by another thread, and the lookup runs at most once.
    if (instance == null) {
      synchronized (ExtensionRegistry.class) {
        if (instance == null) {
          Class<?> registryClass = RegistryClassHolder.registryClass;
          ExtensionRegistry registry = null;
          if (registryClass != null) {
            try {
              // Any reflective failure leaves registry null, and the empty instance is then
              // stored. A failed lookup is therefore cached and not retried.
              registry = (ExtensionRegistry) registryClass.getDeclaredMethod("getEmptyRegistry").invoke(null);
            } catch (Exception e) {
              // Fall back to the empty instance below.
            }
          }

          if (registry == null) {
            registry = EMPTY_INSTANCE;
          }
          instance = registry;
        }
      }
    }

    return instance;
  }
}
