/*
 * Function that returns a new, independent empty ArrayList for every kind. The input is only cast
 * to String.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.Function;

public final class EmptyListFunction implements Function {
   private final int kind;

   public EmptyListFunction(int kind) {
      this.kind = kind;
  }

   @Override
   public final Object apply(Object input) {
      // The cast throws ClassCastException for a non-String input, even though the key is
      // otherwise unused.
      String key = (String)input;
      return switch (this.kind) {
         case 0 -> new ArrayList();
         case 1 -> new ArrayList();
         case 2 -> new ArrayList();
         case 3 -> new ArrayList();
         default -> new ArrayList();
      };
   }
}
