/*
 * Declares per-type operations on message objects that are passed in as arguments: writing,
 * merging from another message or a stream, freezing, validation, creation, sizing and equality.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
  
  void writeTo(Object message, BrushHolder writer) throws IOException;

  void mergeFrom(Object message, Object other);

  void mergeFromStream(
      Object message, CodedInput input, ExtensionRegistry extensionRegistry) throws IOException;

  void makeImmutable(Object message);

  boolean isInitialized(Object message);

  Message newMessage();

  int getSerializedSize(Message message);

  int getSerializedSizeLite(Message message);
  
  boolean equalsMessage(Message first, Message second);
}
