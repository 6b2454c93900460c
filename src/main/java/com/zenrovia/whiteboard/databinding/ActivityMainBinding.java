/*
 * Gives typed access to the views of activity_main: five ImageButtons, a MaterialCardView, a
 * FragmentContainerView, a LinearLayout and the root ConstraintLayout. The root is held both as
 * rootView and as container. inflate always ends in bind, which looks up each required child under
 * the root in a fixed order. It stops at the first one missing and throws with that view's
 * resource name.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;
import com.zenrovia.whiteboard.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnNavArts;

  @NonNull
  public final ImageButton btnNavCreate;

  @NonNull
  public final ImageButton btnNavFeed;

  @NonNull
  public final ImageButton btnNavHome;

  @NonNull
  public final ImageButton btnNavProfile;

  /**
   * Same object as rootView; bind sets it from the root itself rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialCardView navCard;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityMain;

  @NonNull
  public final LinearLayout navView;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnNavArts, @NonNull ImageButton btnNavCreate,
      @NonNull ImageButton btnNavFeed, @NonNull ImageButton btnNavHome,
      @NonNull ImageButton btnNavProfile, @NonNull ConstraintLayout container,
      @NonNull MaterialCardView navCard,
      @NonNull FragmentContainerView navHostFragmentActivityMain,
      @NonNull LinearLayout navView) {
    this.rootView = rootView;
    this.btnNavArts = btnNavArts;
    this.btnNavCreate = btnNavCreate;
    this.btnNavFeed = btnNavFeed;
    this.btnNavHome = btnNavHome;
    this.btnNavProfile = btnNavProfile;
    this.container = container;
    this.navCard = navCard;
    this.navHostFragmentActivityMain = navHostFragmentActivityMain;
    this.navView = navView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the view is added to parent afterwards only when
    // attachToParent is true. A null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block acts as an early exit. Each failed lookup breaks out with id set to the
    // view that was sought, and only a full pass reaches the return.
    missingId: {
      id = R.id.btnNavArts;
      ImageButton btnNavArts = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNavArts == null) {
        break missingId;
      }

      id = R.id.btnNavCreate;
      ImageButton btnNavCreate = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNavCreate == null) {
        break missingId;
      }

      id = R.id.btnNavFeed;
      ImageButton btnNavFeed = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNavFeed == null) {
        break missingId;
      }

      id = R.id.btnNavHome;
      ImageButton btnNavHome = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNavHome == null) {
        break missingId;
      }

      id = R.id.btnNavProfile;
      ImageButton btnNavProfile = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNavProfile == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is taken as the container, and the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nav_card;
      MaterialCardView navCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (navCard == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_activity_main;
      FragmentContainerView navHostFragmentActivityMain = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityMain == null) {
        break missingId;
      }

      id = R.id.nav_view;
      LinearLayout navView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, btnNavArts, btnNavCreate,
          btnNavFeed, btnNavHome, btnNavProfile, container, navCard, navHostFragmentActivityMain,
          navView);
    }
    // Example: if btnNavFeed is absent, the checks for btnNavArts and btnNavCreate pass, id holds
    // R.id.btnNavFeed, and the exception text ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
