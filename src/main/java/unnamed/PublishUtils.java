/*
 * Helpers for the publish path. runForUser queries the drawings created by the user and gives the
 * 12-hour window and the callback to PublishLimitListener. isNonRetryable recognises messages that
 * begin with LIMIT_PREFIX.
 */
package unnamed;

/** The publish limit check that runs before every publish, and which failures a retry cannot mend. */
public final class PublishUtils {
	public static final String LIMIT_PREFIX = "PUBLISH_LIMIT_EXCEEDED:";

	private PublishUtils() {
	}

	/**
	 * Counts the user's drawings of the last 12 hours and answers callback through
	 * PublishLimitListener; without a user the check fails.
	 */
	public static void runForUser(String uid, PublishCallback callback) {
		if (uid == null) {
			callback.onError("Not signed in");
			return;
		}
		long now = System.currentTimeMillis();
		// 43200000 ms is 12 hours (12 × 3600 × 1000). The window ends at the moment of the check.
		AppServices.drawings().orderByChild("createdBy").equalTo(uid)
				.addListenerForSingleValueEvent(new PublishLimitListener(now - 43200000L, now, callback));
	}

	/** A limit refusal stays a refusal however often it is retried. */
	public static boolean isNonRetryable(String message) {
		// A null message counts as retryable.
		return message != null && message.startsWith(LIMIT_PREFIX);
	}
}
