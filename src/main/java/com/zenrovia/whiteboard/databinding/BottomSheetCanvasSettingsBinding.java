/*
 * Binds the canvas settings bottom sheet, a LinearLayout root holding a reset-zoom button and a
 * grid switch, to typed fields. It follows the same inflate-then-bind path as the other sheets:
 * bind looks up both children and either builds the object or throws, naming the first missing ID.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenrovia.whiteboard.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetCanvasSettingsBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final MaterialButton btnResetZoom;

   @NonNull
   public final SwitchMaterial switchGrid;

   private BottomSheetCanvasSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnResetZoom, @NonNull SwitchMaterial switchGrid) {
    this.rootView = rootView;
    this.btnResetZoom = btnResetZoom;
    this.switchGrid = switchGrid;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCanvasSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCanvasSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so the root gets LayoutParams, but attaches only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_canvas_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCanvasSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The checks run btnResetZoom first, then switchGrid, so if both are missing the message names
    // btnResetZoom; id records which lookup failed.
    missingId: {
      id = R.id.btnResetZoom;
      MaterialButton btnResetZoom = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnResetZoom);
      if (btnResetZoom == null) {
        break missingId;
      }

      id = R.id.switchGrid;
      SwitchMaterial switchGrid = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.switchGrid);
      if (switchGrid == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding a root of another class fails here, after both
      // children were found.
      return new BottomSheetCanvasSettingsBinding((LinearLayout) rootView, btnResetZoom, switchGrid);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
