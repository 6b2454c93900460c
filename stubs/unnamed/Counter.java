// Stand-in for a renamed internal of Firebase Remote Config: the settings (minimum fetch interval).
package unnamed;

public final class Counter {
    public long fetchIntervalSeconds;
}
