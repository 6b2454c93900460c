/*
 * ActiveSource that wraps a SourceHandle and always reports itself inactive; getDelegate returns
 * the handle given to the constructor.
 */
package unnamed;

public final class InactiveSource implements ActiveSource {
    public final SourceHandle delegate;

    public InactiveSource(SourceHandle sourceHandle) {
        this.delegate = sourceHandle;
    }

    @Override
    public final SourceHandle getDelegate() {
        return this.delegate;
    }

    @Override
    public final boolean isActive() {
        return false;
    }
}
