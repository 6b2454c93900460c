/*
 * Runtime implementation of the ProtobufSpec annotation that carries a field tag and always
 * reports the default integer encoding.
 */
package unnamed;

public final class ProtobufTag implements ProtobufSpec {
    public final int tag;

    public ProtobufTag(int i) {
        this.tag = i;
    }

    @Override
    public final Class annotationType() {
        return ProtobufSpec.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProtobufSpec) {
                ProtobufSpec spec = (ProtobufSpec) obj;
                // Equal to any ProtobufSpec, including real annotation instances, that has the
                // same tag and the default encoding.
                if (this.tag == spec.tag() && IntEncodingType.DEFAULT.equals(spec.intEncoding())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the encoding's hash and the tag with fixed constants, so equal tags always give
        // equal hashes.
        return ((IntEncodingType.DEFAULT.hashCode() ^ 0x79ad669e) + (this.tag ^ 14552422));
    }

    @Override
    public final IntEncodingType intEncoding() {
        return IntEncodingType.DEFAULT;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + IntEncodingType.DEFAULT + ')';
    }
}
