/*
 * Immutable value built by RateLimits.defaults and read by usageCount, which turns windowHours
 * into milliseconds.
 */
package unnamed;

/**
 * AI beautify availability from the ai_beautify_config remote config: whether it is on, and how
 * many uses (limit; 0 or less is no limit) a window of windowHours allows.
 */
public final class RateLimitConfig {
	public final boolean enabled;
	public final int limit;
	public final int windowHours;

	public RateLimitConfig(boolean enabled, int limit, int windowHours) {
		this.enabled = enabled;
		this.limit = limit;
		this.windowHours = windowHours;
	}
}
