package unnamed;

/**
 * Listener type the canvas view holds for its edits; the view reports each edit to it as a
 * CreateArtListener.
 */
public interface FillListener2 {
}
