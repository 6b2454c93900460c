/*
 * Holds typed references to the views of the activity_help_guide layout. Both inflate overloads
 * end in bind, which looks up the content LinearLayout and the toolbar under the root and throws
 * as soon as either is absent. getRoot returns the root CoordinatorLayout.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.zenrovia.whiteboard.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityHelpGuideBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout helpContent;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityHelpGuideBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout helpContent, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.helpContent = helpContent;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the view by hand, so parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_help_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in field order. If helpContent is found but toolbar is not, id still holds
    // R.id.toolbar when the block is left, so the message names that id.
    missingId: {
      id = R.id.helpContent;
      LinearLayout helpContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (helpContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts rootView, so bind throws ClassCastException if the view passed in is not a
      // CoordinatorLayout.
      return new ActivityHelpGuideBinding((CoordinatorLayout) rootView, helpContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
