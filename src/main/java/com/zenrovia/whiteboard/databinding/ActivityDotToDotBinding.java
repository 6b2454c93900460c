/*
 * Gives typed access to the seven views of the activity_dot_to_dot layout and declares no binding
 * variables. The inflate and bind overloads follow the same chain as ActivityCreateArtBinding: the
 * non-deprecated forms read the mapper and pass a null component to the deprecated ones, which
 * call ViewDataBinding.inflateInternal or the inherited bind with R.layout.activity_dot_to_dot and
 * cast the result to this type.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.dottodot.DotToDotView;

import unnamed.BindingUtil;
import unnamed.ViewDataBinding;

public abstract class ActivityDotToDotBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnPublish;

  @NonNull
  public final DotToDotView dotToDotView;

  @NonNull
  public final LinearProgressIndicator progressCompletion;

  @NonNull
  public final FrameLayout publishOverlay;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvProgress;

  /**
   * A subclass must pass the seven views in field order; the parameters have distinct types, so a
   * swap would not compile.
   */
  public ActivityDotToDotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton btnPublish, DotToDotView dotToDotView,
      LinearProgressIndicator progressCompletion, FrameLayout publishOverlay,
      MaterialToolbar toolbar, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnPublish = btnPublish;
    this.dotToDotView = dotToDotView;
    this.progressCompletion = progressCompletion;
    this.publishOverlay = publishOverlay;
    this.toolbar = toolbar;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static ActivityDotToDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure DataBindingUtil is initialized.
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityDotToDotBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Resolves to the (LayoutInflater, Object) overload, giving no parent, attachToRoot false and
    // a null component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityDotToDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast fails with ClassCastException if the binding made for this layout is of another
    // type.
    return (ActivityDotToDotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_dot_to_dot, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDotToDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityDotToDotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_dot_to_dot, null, false, component);
  }

  public static ActivityDotToDotBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ActivityDotToDotBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind takes component first, then view, then layout id.
    return (ActivityDotToDotBinding)bind(component, view, R.layout.activity_dot_to_dot);
  }
}
