/*
 * Forms a chain of context elements, each holding one DataStoreHandle and a link to the guard of
 * the enclosing update. assertNoNestedUpdate walks that chain toward the root and reports an
 * illegal state if the handle is already in it. As an ExecutionContext element it sits under
 * AdapterIdFactory.KEY and hands lookup, removal and combining to Preconditions.
 */
package unnamed;

/**
 * Context element that guards against re-entering updateData
 * for the same DataStore instance.
 */
public final class DataStoreUpdateGuard implements ContextElement {
    public final DataStoreUpdateGuard parent;
    public final DataStoreHandle key;

    public DataStoreUpdateGuard(DataStoreUpdateGuard parent, DataStoreHandle key) {
        this.parent = parent;
        this.key = key;
    }

    /**
     * Reports an error if the given DataStore is already being updated
     * somewhere in this chain.
     */
    public final void assertNoNestedUpdate(DataStoreHandle store) {
        // Handles are compared by reference, so only the very same instance trips the check.
        if (this.key == store) {
            StateErrors.illegalState("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
        } else if (parent != null) {
            // Recursion stops at the outermost guard, whose parent is null.
            parent.assertNoNestedUpdate(store);
        }
    }

    @Override
    public final ContextElement get(Elastic key) {
        return Preconditions.getElement(this, key);
    }

    @Override
    public final Elastic getKey() {
        return AdapterIdFactory.KEY;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // The guard is a single element, so the operation is applied exactly once.
        return operation.invoke(initial, this);
    }

    @Override
    public final ExecutionContext minusKey(Elastic key) {
        return Preconditions.removeElement(this, key);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return Preconditions.combine(this, context);
    }
}
