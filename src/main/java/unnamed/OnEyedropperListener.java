package unnamed;

/** Receives the colour that the eyedropper picks from the canvas. */
public interface OnEyedropperListener {
}
