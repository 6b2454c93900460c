/*
 * An event value naming a background change by its kind and value, tagged with the
 * "ChangeBackground" type and a timestamp.
 */
package unnamed;

/** Changes the canvas background. */
public final class ChangeBackgroundEvent extends TypedEvent {
    /** The background kind, such as "color". */
    public final String oldBackground;
    /** The value for that kind, such as "#1A1A2E". */
    public final String newBackground;

    public ChangeBackgroundEvent(long timestamp, String oldBackground, String newBackground) {
        super("ChangeBackground", timestamp);
        this.oldBackground = oldBackground;
        this.newBackground = newBackground;
    }
}
