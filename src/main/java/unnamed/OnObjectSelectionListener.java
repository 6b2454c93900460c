package unnamed;

/** Handed the screen whose bars change when a canvas object is selected or released. */
public interface OnObjectSelectionListener {
}
