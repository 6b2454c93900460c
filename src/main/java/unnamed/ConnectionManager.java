/*
 * A callback with two outcomes for an upload; onFailure carries the reason as a String.
 */
package unnamed;

/** Told how an upload ended: onSuccess once the file is stored, onFailure with the reason. */
public interface ConnectionManager {
	void onFailure(String message);

	void onSuccess();
}
