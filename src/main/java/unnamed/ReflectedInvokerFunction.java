/*
 * Reflection-backed reference that also serves as a two-argument function. computeReflected
 * returns this object itself, and invoke first calls invokeOnReflected, which forwards the call to
 * the reflected object.
 */
package unnamed;

public final class ReflectedInvokerFunction extends ReflectedReference implements ReflectedProperty, BinaryFunction {
   public ReflectedInvokerFunction(Object owner, Class type, String name, String signature, int flags) {
      super(owner, type, name, signature, flags);
  }

   @Override
   public final ReflectCallable computeReflected() {
      // Reads ViewModelClassRef.INSTANCE before returning, and throws if it is null.
      ViewModelClassRef.INSTANCE.getClass();
     return this;
  }

   public final void invokeOnReflected() {
      ((ReflectedInvokerFunction)this.getReflected()).invokeOnReflected();
  }

   @Override
   public final Object invoke(Object p1, Object p2) {
      this.invokeOnReflected();
      throw null;
  }
}
