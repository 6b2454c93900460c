/*
 * Implementers receive the outcome of the check through one of three methods; the two failure
 * paths carry a message string.
 */
package unnamed;

/** The answer of the publish limit check (PublishLimitListener): go on, over the limit, or the check failed. */
public interface PublishCallback {
	void onAllowed();

	void onLimitReached(String message);

	void onError(String message);
}
