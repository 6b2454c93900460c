package unnamed;

public abstract class TypeRegistry {
    public static final int NONE = 0;

    static {
        // Registers the shared default encoder for this type and EncodedRecord.
        EncoderConfig config = new EncoderConfig();
        DefaultEncoder encoder = DefaultEncoder.INSTANCE;
        // The same DefaultEncoder.INSTANCE serves both classes, and the config object is local,
        // not kept.
        config.register(TypeRegistry.class, encoder);
        config.register(EncodedRecord.class, encoder);
    }
}
