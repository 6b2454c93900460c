/*
 * A protobuf-lite builder for UnknownDocument. Each setter calls copyOnWrite first, so that a
 * message already returned by build is left unchanged, and then writes the field on the builder's
 * own instance.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.firebase.firestore.proto.UnknownDocument;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

public final class UnknownDocumentBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public void setName(String value) {
        copyOnWrite();
        ((UnknownDocument) this.instance).setName(value);
    }

    public void setVersion(Timestamp value) {
        copyOnWrite();
        ((UnknownDocument) this.instance).setVersion(value);
    }

    public UnknownDocumentBuilder(GeneratedMessageLite parent) {
        super(parent);
    }
}
