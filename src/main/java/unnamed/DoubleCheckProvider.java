package unnamed;

/** A {@link StreamEventBase} implementation that memoizes the result of its delegate. */
public final class DoubleCheckProvider implements StreamEventBase {
  /**
   * Sentinel that separates "not computed" from a delegate that returned null.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile InstanceSource delegate;
  public volatile Object instance;

  /**
   * Returns {@code delegate} if it already is a {@code DoubleCheckProvider}. Otherwise returns a
   * {@code DoubleCheckProvider} wrapping {@code delegate}.
   */
  public static StreamEventBase of(InstanceSource delegate) {
    // Avoids wrapping an already memoizing provider a second time.
    if ((Object) delegate instanceof DoubleCheckProvider) {
      return (StreamEventBase) (Object) delegate;
    }
    DoubleCheckProvider provider = new DoubleCheckProvider();
    provider.instance = UNINITIALIZED;
    provider.delegate = delegate;
    return provider;
  }

  // This code must be callable safely via DCL. It must never produce inconsistent data, even if
  // get()
  // is called by multiple threads in an unsafe way.
  @Override
  public final Object get() {
    // After initialization, this volatile read lets callers skip the lock.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          // Called under this lock, so the delegate runs once unless it re-enters get() on the
          // same thread.
          result = delegate.get();
          Object currentInstance = instance;
          // A recursive call may already have stored a different result. Detect this case and fail fast.
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }
          instance = result;
          // The delegate is no longer needed once the result is stored.
          delegate = null;
        }
      }
    }
    return result;
  }
}
