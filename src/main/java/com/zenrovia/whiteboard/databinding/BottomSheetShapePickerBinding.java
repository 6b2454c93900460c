/*
 * Keeps a direct reference to the shape list RecyclerView of the shape-picker bottom sheet
 * alongside its LinearLayout root. The inflate overloads inflate the layout and pass the root to
 * bind, which finds the list by id or throws an exception that names the missing id.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetShapePickerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvShapes;

  private BottomSheetShapePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvShapes) {
    this.rootView = rootView;
    this.rvShapes = rvShapes;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShapePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShapePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params; attaching happens
    // through addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_shape_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShapePickerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the failure path after the labeled block can report its
    // resource name; a root that is not a LinearLayout fails the cast below instead.
    missingId: {
      id = R.id.rvShapes;
      RecyclerView rvShapes = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvShapes);
      if (rvShapes == null) {
        break missingId;
      }

      return new BottomSheetShapePickerBinding((LinearLayout) rootView, rvShapes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
