/*
 * Binds a layout with a RelativeLayout root, keeping six child views found by id and exposing the
 * root a second time as rvContainer. inflate feeds the new tree to bind, which checks the children
 * in field order and throws with the resource name of the first missing id. rvDraws is looked up
 * under the id rv_draws, so its field name and its id name differ.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovia.whiteboard.R;

@SuppressWarnings("all")
public final class FragmentDrawingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CardView cvLoginNow;

  @NonNull
  public final ProgressBar pbDrawings;

  /**
   * The same object as the private rootView and as the result of getRoot, never a separate child
   * view.
   */
  @NonNull
  public final RelativeLayout rvContainer;

  /**
   * Bound from R.id.rv_draws, so a missing-view message for this field names rv_draws, not
   * rvDraws.
   */
  @NonNull
  public final RecyclerView rvDraws;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvCreateSomething;

  private FragmentDrawingsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull CardView cvLoginNow, @NonNull ProgressBar pbDrawings,
      @NonNull RelativeLayout rvContainer, @NonNull RecyclerView rvDraws,
      @NonNull TextView textView, @NonNull TextView tvCreateSomething) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cvLoginNow = cvLoginNow;
    this.pbDrawings = pbDrawings;
    this.rvContainer = rvContainer;
    this.rvDraws = rvDraws;
    this.textView = textView;
    this.tvCreateSomething = tvCreateSomething;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot give the root layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here; addView below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_drawings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawingsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is updated before each lookup but not at the rvContainer step, because that step only
    // casts the root and cannot miss.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cvLoginNow;
      CardView cvLoginNow = ViewBindings.findChildViewById(rootView, id);
      if (cvLoginNow == null) {
        break missingId;
      }

      id = R.id.pbDrawings;
      ProgressBar pbDrawings = ViewBindings.findChildViewById(rootView, id);
      if (pbDrawings == null) {
        break missingId;
      }

      // This cast runs after three lookups but before the rest. A root that is not a
      // RelativeLayout therefore throws a ClassCastException here even if later ids are also
      // missing. If btnLogin is missing, the missing-view exception is thrown instead, because its
      // break comes first.
      RelativeLayout rvContainer = (RelativeLayout) rootView;

      id = R.id.rv_draws;
      RecyclerView rvDraws = ViewBindings.findChildViewById(rootView, id);
      if (rvDraws == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvCreateSomething;
      TextView tvCreateSomething = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateSomething == null) {
        break missingId;
      }

      // The cast of rootView repeats the one done for rvContainer, so it cannot fail at this
      // point.
      return new FragmentDrawingsBinding((RelativeLayout) rootView, btnLogin, cvLoginNow,
          pbDrawings, rvContainer, rvDraws, textView, tvCreateSomething);
    }
    // Converts the recorded id into a package:id/name string for the message, for example ending
    // in id/rv_draws when the list lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
