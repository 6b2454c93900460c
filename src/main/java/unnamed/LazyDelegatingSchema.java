/*
 * Defers building a qi3 until first use: the factory goes into a LazyValue, and most methods
 * forward to what getDelegate returns. g and isInline answer false, and getAnnotations returns
 * q01.a, all without building the delegate.
 */
package unnamed;

import java.util.List;

public final class LazyDelegatingSchema implements qi3 {

    public final LazyValue lazyDelegate;

    public LazyDelegatingSchema(mj1 factory) {
        this.lazyDelegate = new LazyValue(factory);
    }

    @Override
    public final int a(String str) {
        // Rejects a null name with a NullPointerException before the delegate is built.
        str.getClass();
        return getDelegate().a(str);
    }

    @Override
    public final String b() {
        return getDelegate().b();
    }

    @Override
    public final ClassKeys c() {
        return getDelegate().c();
    }

    @Override
    public final int d() {
        return getDelegate().d();
    }

    @Override
    public final String e(int i) {
        return getDelegate().e(i);
    }

    /**
     * Every forwarding call reaches the delegate through here, reading it from the LazyValue.
     */
    public final qi3 getDelegate() {
        return (qi3) this.lazyDelegate.getValue();
    }

    @Override
    public final boolean g() {
        return false;
    }

    @Override
    public final List getAnnotations() {
        return q01.a;
    }

    @Override
    public final List h(int i) {
        return getDelegate().h(i);
    }

    @Override
    public final qi3 i(int i) {
        return getDelegate().i(i);
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean j(int i) {
        return getDelegate().j(i);
    }
}
