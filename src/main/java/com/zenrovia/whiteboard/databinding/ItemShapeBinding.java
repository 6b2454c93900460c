/*
 * Wraps the item_shape layout: a LinearLayout root holding a shape image and its label. inflate
 * produces the view and passes it to bind, which requires both children and throws a
 * NullPointerException naming the first one absent.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrovia.whiteboard.R;

import androidx.viewbinding.ViewBindings;

public final class ItemShapeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShape;

  @NonNull
  public final TextView tvShapeLabel;

  private ItemShapeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShape,
      @NonNull TextView tvShapeLabel) {
    this.rootView = rootView;
    this.ivShape = ivShape;
    this.tvShapeLabel = tvShapeLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: the parent only supplies layout parameters, and the view
    // is added afterwards when asked. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShapeBinding bind(@NonNull View rootView) {
    int id;
    // ivShape is looked up before tvShapeLabel, so when both are absent the message names ivShape.
    missingId: {
      id = R.id.ivShape;
      ImageView ivShape = ViewBindings.findChildViewById(rootView, R.id.ivShape);
      if (ivShape == null) {
        break missingId;
      }

      id = R.id.tvShapeLabel;
      TextView tvShapeLabel = ViewBindings.findChildViewById(rootView, R.id.tvShapeLabel);
      if (tvShapeLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemShapeBinding((LinearLayout) rootView, ivShape, tvShapeLabel);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "
    .concat(missingId1));
  }
}
