/*
 * Encodes a NetworkInfoHolder into an ObjectEncoderContext as two fields, networkType and
 * mobileSubtype. The field keys are built once, and callers share the single INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements ObjectEncoder {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();

    public static final FieldDescriptor networkTypeKey = FieldDescriptor.of("networkType");

    public static final FieldDescriptor mobileSubtypeKey = FieldDescriptor.of("mobileSubtype");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The holder is cast to NetworkInfoImpl, so any other implementation fails with
        // ClassCastException before anything is written.
        NetworkInfoHolder networkInfoHolder = (NetworkInfoHolder) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        NetworkInfoImpl networkInfoImpl = (NetworkInfoImpl) networkInfoHolder;
        objectEncoderContext.add(networkTypeKey, networkInfoImpl.networkType);
        objectEncoderContext.add(mobileSubtypeKey, networkInfoImpl.mobileSubtype);
    }
}
