/*
 * Binding for a layout whose only mapped view is its FrameLayout root: no id table, a one-slot
 * bindings array, and no typed view fields, since it extends RebindHolder directly. Its dirty
 * flags are set on invalidateAll, cleared by executeBindings and read under the lock.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;


import unnamed.DataBindingComponent;
import unnamed.IncludedLayouts;
import unnamed.RebindHolder;

/** Binding for activity_webview: maps its views by id; it binds no expressions. */
public class ActivityWebviewBindingImpl extends RebindHolder {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no child view is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 1 covers only slot 0, the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables; every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
