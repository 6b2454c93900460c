/*
 * A no-argument callback, run once a community brush adoption has failed.
 */
package unnamed;

/**
 * Runs when adopting a community brush fails (TaskFailureListener's default kind).
 */
public interface AdoptFailureCallback {
    void run();
}
