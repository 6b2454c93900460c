package unnamed;

/** Adds a layer at a position in the stack. */
public final class LayerAddAction2 extends TypedEvent {
    public final int index;
    public final String layerId;
    public final String name;

    public LayerAddAction2(int index, long timestamp, String layerId, String name) {
        super("LayerAdd", timestamp);
        this.index = index;
        this.layerId = layerId;
        this.name = name;
    }
}
