package unnamed;

/**
 * Fill listener type the colour therapy view holds; the view hands each fill to it as a
 * TherapyFillCallback.
 */
public interface FillListener {
}
