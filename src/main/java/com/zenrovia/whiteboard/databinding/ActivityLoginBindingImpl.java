/*
 * Concrete login binding with no variables. The public constructor maps the inflated tree into
 * nine slots via sViewsWithIds, and the private constructor passes slots 1 to 8 to the parent as
 * typed views. The only state is a single dirty flag, read and written under the instance lock:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.zenrovia.whiteboard.R;

import unnamed.DataBindingComponent;
import unnamed.IncludedLayouts;
import unnamed.RebindHolder;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These slot numbers decide which bindings entry each constructor argument reads. Slot 0 is
    // reserved for the root CoordinatorLayout.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.iv_logo, 2);
    sViewsWithIds.put(R.id.tv_welcome, 3);
    sViewsWithIds.put(R.id.tv_subtitle, 4);
    sViewsWithIds.put(R.id.btn_google_sign_in, 5);
    sViewsWithIds.put(R.id.cb_marketing_opt_in, 6);
    sViewsWithIds.put(R.id.tv_terms, 7);
    sViewsWithIds.put(R.id.progress_bar, 8);
  }

  // views
  @NonNull
  private final CoordinatorLayout mboundView0;

  public ActivityLoginBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 covers slots 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, R.id.btn_google_sign_in maps to 5, so bindings[5] fills the first parameter,
    // btnGoogleSignIn.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ProgressBar) bindings[8]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flag with 0x1 and requests a rebind, so hasPendingBindings
    // returns true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Because 0 local fields were passed to the parent, no observed field change is ever reported.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
