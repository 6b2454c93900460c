/*
 * Base for resolvers that forward resolve() to whatever Resolver delegate() returns; toString
 * shows that delegate under the name "delegate".
 */
package unnamed;

public abstract class DelegatingWrapper extends Resolver {
    @Override
    public Settings2 resolve() {
        return delegate().resolve();
    }

    public abstract Resolver delegate();

    @Override
    public final String toString() {
        CustomKeyStore helper = FontProviderUtil.helperFor(this);
        helper.add(delegate(), "delegate");
        return helper.toString();
    }
}
