/*
 * Call factory that ignores both arguments and returns the same WindowUpdateHandler for every call
 * made through it.
 */
package unnamed;

public final class ValueProviderImpl extends CallFactory {
    public final WindowUpdateHandler source;

    public ValueProviderImpl(WindowUpdateHandler source) {
        this.source = source;
    }

    @Override
    public final FlowControlBase newCall(RequestContext response, HeaderBlock request) {
        return source;
    }
}
