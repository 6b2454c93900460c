/*
 * Callback that the symmetry picker calls with a new SymmetryConfig on every change.
 */
package unnamed;

/** Receives the symmetry chosen in the symmetry picker. */
public interface SymmetryListener {
    void onSymmetryChanged(SymmetryConfig config);
}
