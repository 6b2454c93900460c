/*
 * Counts each created component on its host and runs doInitialize at most once per instance. The
 * flag and the host's initialized count are set only after doInitialize returns, so if it throws,
 * the instance stays uninitialized.
 */
package unnamed;

public abstract class BaseInitializer extends ComponentBase {
  public boolean initialized;

  public BaseInitializer(ComponentHost host) {
    super(host);
    this.host.createdCount++;
  }

  public final void checkInitialized() {
    if (!initialized) {
      ThrowHelper.throwIllegalState("Not initialized");
    }
  }

  public final void initialize() {
    if (initialized) {
      ThrowHelper.throwIllegalState("Can't initialize twice");
      return;
    }
    doInitialize();
    this.host.initializedCount++;
    initialized = true;
  }

  public abstract void doInitialize();
}
