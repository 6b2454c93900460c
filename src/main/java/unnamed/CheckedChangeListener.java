/*
 * A callback contract that reports a toggle group button's id and its new checked state.
 */
package unnamed;

/**
 * Told when a button of a toggle group is checked or unchecked, by the button's id.
 */
public interface CheckedChangeListener {
    void onCheckedChanged(int checkedId, boolean checked);
}
