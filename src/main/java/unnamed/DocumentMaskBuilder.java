/*
 * Protobuf lite builder for a Firestore DocumentMask that adds one field path at a time to the
 * message under construction.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.firestore.v1.DocumentMask;
import com.google.protobuf.GeneratedMessageLite;

public final class DocumentMaskBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public DocumentMaskBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  public final void addFieldPath(String path) {
    // Copies the message first if it is still shared, so the default instance is never changed.
    copyOnWrite();
    ((DocumentMask) instance).addFieldPaths(path);
  }
}
