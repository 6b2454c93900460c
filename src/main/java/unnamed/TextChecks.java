/*
 * Tells whether an error message starts with the database error prefix. null gives false, and the
 * comparison is case-sensitive.
 */
package unnamed;

/**
 * Checks on error messages shown to the user.
 */
public final class TextChecks {
	/** What a Realtime Database failure puts before its own message (23 characters). */
	public static final String DATABASE_ERROR_PREFIX = "Firebase Database error";

	private TextChecks() {
	}

	public static boolean hasPrefix(String message) {
		return message != null && message.startsWith(DATABASE_ERROR_PREFIX);
	}
}
