/*
 * Writes the content string of a ContentWrapper under the field name "content", casting the
 * wrapper to ContentHolder to reach the value.
 */
package unnamed;

import java.io.IOException;

/** Encodes the content field. */
public final class ContentStringEncoder implements Encoder<ContentWrapper, EncoderContext> {
  public static final ContentStringEncoder instance = new ContentStringEncoder();

  public static final FieldDescriptor contentKey = FieldDescriptor.of("content");

  @Override
  public final void encode(ContentWrapper contentWrapper, EncoderContext context) throws IOException {
    context.add(contentKey, ((ContentHolder) contentWrapper).content);
  }
}
