/*
 * A "LayerOpacity" event carrying a layer id and the opacity to apply, stamped with the given
 * timestamp.
 */
package unnamed;

public final class LayerOpacityElement extends TypedEvent {
    public final String layerId;
    public final float opacity;

    public LayerOpacityElement(long timestamp, String layerId, float opacity) {
        super("LayerOpacity", timestamp);
        this.layerId = layerId;
        this.opacity = opacity;
    }
}
