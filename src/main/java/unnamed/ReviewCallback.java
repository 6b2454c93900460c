/*
 * Callers pass it to learn the review's outcome and act on it, for example by falling back.
 */
package unnamed;

/** Hears how an in-app review request ended: shown is false when the review flow could not run. */
public interface ReviewCallback {
	void onReviewResult(boolean shown);
}
