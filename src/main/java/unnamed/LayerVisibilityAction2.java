package unnamed;

/** Shows or hides a layer. */
public final class LayerVisibilityAction2 extends TypedEvent {
    public final String layerId;
    public final boolean visible;

    public LayerVisibilityAction2(long timestamp, String layerId, boolean visible) {
        super("LayerVisibility", timestamp);
        this.layerId = layerId;
        this.visible = visible;
    }
}
