/*
 * Binds the empty_view layout, whose root RelativeLayout is itself the only view it exposes,
 * rlEmpty. bind makes no child lookups, so it fails only when rootView is null or is not a
 * RelativeLayout.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrovia.whiteboard.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlEmpty;

  private EmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlEmpty) {
    this.rootView = rootView;
    this.rlEmpty = rlEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the casts below, which accept null, and produce
    // an instance with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlEmpty and rootView are the same object.
    RelativeLayout rlEmpty = (RelativeLayout) rootView;

    return new EmptyViewBinding((RelativeLayout) rootView, rlEmpty);
  }
}
