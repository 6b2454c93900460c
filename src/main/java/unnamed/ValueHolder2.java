/*
 * Holds two parallel arrays of the same size, for values and context elements, with every slot
 * starting as null.
 */
package unnamed;

public final class ValueHolder2 {
   public final Object[] values;
   public final ContextElement[] listeners;

   public ValueHolder2(int size, ExecutionContext context) {
     this.values = new Object[size];
     this.listeners = new ContextElement[size];
  }
}
