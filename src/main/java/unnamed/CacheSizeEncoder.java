/*
 * Encodes a CacheSizeRecord's current and maximum cache sizes into an EncoderContext. The two
 * field descriptors, tagged 1 and 2, are built once in the static block and shared through the
 * single INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class CacheSizeEncoder implements ObjectEncoder {
    public static final FieldDescriptor currentCacheSize;
    public static final CacheSizeEncoder INSTANCE = new CacheSizeEncoder();
    public static final FieldDescriptor maxCacheSize;

    static {
        HashMap props = StringUtils.singleEntryMap(CacheSize.class, new ProtobufTag(1));
        currentCacheSize = new FieldDescriptor(StringUtils.unmodifiableMap(props), "currentCacheSizeBytes");
        HashMap props2 = StringUtils.singleEntryMap(CacheSize.class, new ProtobufTag(2));
        maxCacheSize = new FieldDescriptor(StringUtils.unmodifiableMap(props2), "maxCacheSizeBytes");
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so any other record or context type throws
        // ClassCastException.
        CacheSizeRecord record = (CacheSizeRecord) obj;
        EncoderContext ctx = (EncoderContext) obj2;
        // Fields are added in tag order, current size first as tag 1, then maximum as tag 2.
        ctx.add(currentCacheSize, record.currentCacheSize);
        ctx.add(maxCacheSize, record.maxCacheSize);
    }
}
