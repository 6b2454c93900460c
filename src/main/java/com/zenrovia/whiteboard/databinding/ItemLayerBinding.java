/*
 * Holds the views of one layer row from item_layer: lock and visibility buttons, a drag handle,
 * the layer name, an opacity slider with its section, and two LinearLayouts. bind looks up each
 * child by id in a fixed order. It either builds the holder or throws a NullPointerException
 * naming the first missing id, and both inflate overloads finish in bind.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.slider.Slider;
import com.zenrovia.whiteboard.R;

import androidx.viewbinding.ViewBindings;

public final class ItemLayerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnLock;

  @NonNull
  public final ImageButton btnVisibility;

  @NonNull
  public final ImageView dragHandle;

  /**
   * Same object as rootView: bind assigns the root itself here instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout layerItemRoot;

  @NonNull
  public final LinearLayout layerRow;

  @NonNull
  public final LinearLayout opacitySection;

  @NonNull
  public final Slider sliderOpacity;

  @NonNull
  public final TextView tvLayerName;

  private ItemLayerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnLock,
      @NonNull ImageButton btnVisibility, @NonNull ImageView dragHandle,
      @NonNull LinearLayout layerItemRoot, @NonNull LinearLayout layerRow,
      @NonNull LinearLayout opacitySection, @NonNull Slider sliderOpacity,
      @NonNull TextView tvLayerName) {
    this.rootView = rootView;
    this.btnLock = btnLock;
    this.btnVisibility = btnVisibility;
    this.dragHandle = dragHandle;
    this.layerItemRoot = layerItemRoot;
    this.layerRow = layerRow;
    this.opacitySection = opacitySection;
    this.sliderOpacity = sliderOpacity;
    this.tvLayerName = tvLayerName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own root view; with attachToParent true, a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnLock, btnVisibility, dragHandle, layerRow, opacitySection,
    // sliderOpacity, tvLayerName. id holds the id being tried, so the first absent view is the one
    // reported. Example: if only the slider is absent, the message carries the resource name of
    // R.id.sliderOpacity.
    missingId: {
      id = R.id.btnLock;
      ImageButton btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btnVisibility;
      ImageButton btnVisibility = ViewBindings.findChildViewById(rootView, id);
      if (btnVisibility == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // No lookup is made for the root. This cast throws ClassCastException before any later
      // lookup if the root is not a LinearLayout.
      LinearLayout layerItemRoot = (LinearLayout) rootView;

      id = R.id.layerRow;
      LinearLayout layerRow = ViewBindings.findChildViewById(rootView, id);
      if (layerRow == null) {
        break missingId;
      }

      id = R.id.opacitySection;
      LinearLayout opacitySection = ViewBindings.findChildViewById(rootView, id);
      if (opacitySection == null) {
        break missingId;
      }

      id = R.id.sliderOpacity;
      Slider sliderOpacity = ViewBindings.findChildViewById(rootView, id);
      if (sliderOpacity == null) {
        break missingId;
      }

      id = R.id.tvLayerName;
      TextView tvLayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvLayerName == null) {
        break missingId;
      }

      return new ItemLayerBinding((LinearLayout) rootView, btnLock, btnVisibility, dragHandle,
          layerItemRoot, layerRow, opacitySection, sliderOpacity, tvLayerName);
    }
    // getResourceName turns the numeric id into its resource name for the message; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
