package unnamed;

/** One drawing layer; order is its position in the layer stack. */
public final class Layer {
    public final String layerId;
    public final String name;
    public boolean visible;
    public boolean locked;
    public float opacity;
    public int order;

    /**
     * A new layer starts visible, unlocked and fully opaque at opacity 1.
     */
    public Layer(int order, String layerId, String name) {
        this.layerId = layerId;
        this.name = name;
        this.order = order;
        this.locked = false;
        this.opacity = 1f;
        this.visible = true;
    }
}
