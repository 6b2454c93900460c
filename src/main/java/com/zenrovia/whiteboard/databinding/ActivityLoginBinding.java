/*
 * Declares the data-binding holder for activity_login, with eight final view fields set once by a
 * constructor that a concrete subclass calls. All the static inflate and bind overloads resolve
 * through RebindHolder with R.layout.activity_login and cast the result to this type. Overloads
 * that lack a component pass null for it.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class ActivityLoginBinding extends RebindHolder {
  @NonNull
  public final MaterialButton btnGoogleSignIn;

  @NonNull
  public final MaterialCheckBox cbMarketingOptIn;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Arguments arrive in alphabetical field order. The three TextViews sit side by side, so a
   * subclass that swapped tvSubtitle, tvTerms and tvWelcome would still compile.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnGoogleSignIn, MaterialCheckBox cbMarketingOptIn, ImageView ivLogo,
      ProgressBar progressBar, MaterialToolbar toolbar, TextView tvSubtitle, TextView tvTerms,
      TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoogleSignIn = btnGoogleSignIn;
    this.cbMarketingOptIn = cbMarketingOptIn;
    this.ivLogo = ivLogo;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
    this.tvTerms = tvTerms;
    this.tvWelcome = tvWelcome;
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if the object RebindHolder returns for this layout is not an
    // ActivityLoginBinding.
    return (ActivityLoginBinding) RebindHolder.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLoginBinding) RebindHolder.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Uses the deprecated two-argument bind with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The component goes first here, unlike inflateInternal, where the inflater and the layout id
    // lead.
    return (ActivityLoginBinding)RebindHolder.bind(component, view, R.layout.activity_login);
  }

  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Passes the parent and the attach flag through and adds a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Lands on inflate(LayoutInflater, Object), which inflates with a null parent and attach set
    // to false.
    return inflate(inflater, null);
  }
}
