/*
 * Declares a message's operations: writing to a ProtoWriter or a stream, reporting its size, and
 * producing parsers and builders.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface MessageLite extends MessageMarker {
  void writeTo(ProtoWriter output) throws IOException;

  int getSerializedSize();

  Parser getParserForType();

  MessageBuilder newBuilderForType();
  
  MessageBuilder toBuilder();

  byte[] toByteArray();

  void writeTo(final OutputStream output) throws IOException;
}
