package unnamed;

/**
 * A user-made (UGC) brush as the brush repository keeps it.
 */
public class BrushInfo {
    public String id;
    public String name;
    public String ownerId;
}
