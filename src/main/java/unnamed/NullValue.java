/*
 * Shared singleton whose text is null and whose serializer is NullSerializer.
 */
package unnamed;

public final class NullValue extends DisplayText {
   public static final NullValue INSTANCE = new NullValue();

   @Override
   public final String describeText() {
      return "null";
  }

   public final Factory serializer() {
      return NullSerializer.INSTANCE;
   }
}
