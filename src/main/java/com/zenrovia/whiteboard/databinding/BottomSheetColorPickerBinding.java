/*
 * Binds the color picker bottom sheet, whose root is a LinearLayout, to six typed children. These
 * are an eyedropper button, a color grid, the app's ColorWheelView, a hex text field and two
 * recent-color containers. inflate builds the view tree and hands its root to bind. bind finds
 * each child by ID and throws with the first missing ID's name if any lookup fails; otherwise it
 * calls the private constructor, so no field is ever null.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.ui.ColorWheelView;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetColorPickerBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageButton btnEyedropper;

   @NonNull
   public final GridLayout colorGrid;

   /**
    * ColorWheelView is a class of this app, so the layout must declare that class or a subclass
    * for the cast in bind to succeed.
    */
   @NonNull
   public final ColorWheelView colorWheel;

   @NonNull
   public final TextInputEditText etHexColor;

   /**
    * recentColorsContainer and recentColorsRow are separate views, each looked up on its own; if
    * either is missing, bind fails.
    */
   @NonNull
   public final LinearLayout recentColorsContainer;

   @NonNull
   public final LinearLayout recentColorsRow;

   private BottomSheetColorPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnEyedropper, @NonNull GridLayout colorGrid,
      @NonNull ColorWheelView colorWheel, @NonNull TextInputEditText etHexColor,
      @NonNull LinearLayout recentColorsContainer, @NonNull LinearLayout recentColorsRow) {
    this.rootView = rootView;
    this.btnEyedropper = btnEyedropper;
    this.colorGrid = colorGrid;
    this.colorWheel = colorWheel;
    this.etHexColor = etHexColor;
    this.recentColorsContainer = recentColorsContainer;
    this.recentColorsRow = recentColorsRow;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its XML layout attributes and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_color_picker, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetColorPickerBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides the message: if both colorWheel and etHexColor are missing, the
    // exception names colorWheel because it is looked up first.
    missingId: {
      id = R.id.btnEyedropper;
      ImageButton btnEyedropper = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnEyedropper);
      if (btnEyedropper == null) {
        break missingId;
      }

      id = R.id.colorGrid;
      GridLayout colorGrid = (GridLayout) ViewBindings.findChildViewById(rootView, R.id.colorGrid);
      if (colorGrid == null) {
        break missingId;
      }

      id = R.id.colorWheel;
      ColorWheelView colorWheel = (ColorWheelView) ViewBindings.findChildViewById(rootView, R.id.colorWheel);
      if (colorWheel == null) {
        break missingId;
      }

      id = R.id.etHexColor;
      TextInputEditText etHexColor = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etHexColor);
      if (etHexColor == null) {
        break missingId;
      }

      id = R.id.recentColorsContainer;
      LinearLayout recentColorsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.recentColorsContainer);
      if (recentColorsContainer == null) {
        break missingId;
      }

      id = R.id.recentColorsRow;
      LinearLayout recentColorsRow = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.recentColorsRow);
      if (recentColorsRow == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens last, after all six children have been found.
      return new BottomSheetColorPickerBinding((LinearLayout) rootView, btnEyedropper, colorGrid,
          colorWheel, etHexColor, recentColorsContainer, recentColorsRow);
    }
    // Only a break reaches this line; id still holds the ID that failed, and getResourceName
    // renders it as a name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
