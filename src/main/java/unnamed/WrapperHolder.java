/*
 * Holder that keeps the Source given at construction in a final field.
 */
package unnamed;

public final class WrapperHolder extends AbstractHolder {
    public final Source source;

    public WrapperHolder(Source source) {
        this.source = source;
    }
}
