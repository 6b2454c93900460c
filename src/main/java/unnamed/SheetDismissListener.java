/*
 * Single-method callback that a picker sheet invokes when it goes away, so the caller can react in
 * one place.
 */
package unnamed;

/** Told when a picker sheet closes, picked or not. */
public interface SheetDismissListener {
    void onSheetDismissed();
}
