/*
 * Logger base whose log, flush, setLevel, write and intercept calls all pass to whatever
 * delegate() returns, so subclasses supply only the target and may still override the non-final
 * log, flush and intercept.
 */
package unnamed;

public abstract class ForwardingLogger extends AbstractLogger {
    /**
     * Called anew for every forwarded call and for toString, so the target may differ between
     * calls.
     */
    public abstract AbstractLogger delegate();

    @Override
    public void log(String str, Throwable th) {
        delegate().log(str, th);
    }

    @Override
    public void flush() {
        delegate().flush();
    }

    @Override
    public final void setLevel(int i) {
        delegate().setLevel(i);
    }

    @Override
    public final void write(Object obj) {
        delegate().write(obj);
    }

    @Override
    public void intercept(Preconditions3 httpRequest, HeaderBlock response) {
        delegate().intercept(httpRequest, response);
    }

    @Override
    public final String toString() {
        CustomKeyStore helper = FontProviderUtil.toStringHelper(this);
        helper.add(delegate(), "delegate");
        return helper.toString();
    }
}
