/*
 * Deferred value computed from a DescriptorHost and chosen by kind. Kind 0 returns the provider's
 * value, or EMPTY_RESULT when there is no provider. Kind 1 wraps an empty list when a provider
 * exists and null otherwise. Any other kind builds from the host's lazily held descriptors.
 */
package unnamed;

import java.util.ArrayList;

public final class LazyValueSupplier implements NullaryFunction {
   public final int kind;
   public final DescriptorHost owner;

   public LazyValueSupplier(DescriptorHost owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      DescriptorHost owner = this.owner;
      ValueProvider provider;
      switch (kind) {
         case 0:
            provider = owner.provider;
            return provider != null ? provider.provide() : CommonUtils.EMPTY_RESULT;
         case 1:
            provider = owner.provider;
            return Preconditions3.wrapList(provider != null ? new ArrayList(0) : null);
         default:
            // getValue() resolves the lazy descriptor array, which the cast expects to be
            // DescriptorNode[].
            return DescriptorSupport.build(owner, (DescriptorNode[])owner.lazyDescriptors.getValue());
      }
   }
}
