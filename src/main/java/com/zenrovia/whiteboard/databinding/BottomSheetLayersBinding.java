/*
 * Holds direct references to the add-layer and layer-help buttons and the layer list of the layers
 * bottom sheet, next to its LinearLayout root. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up each required child by id and builds the holder, or throws an
 * exception that names the first id it could not find.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetLayersBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAddLayer;

  @NonNull
  public final ImageButton btnLayerHelp;

  @NonNull
  public final RecyclerView layerRecyclerView;

  private BottomSheetLayersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAddLayer, @NonNull ImageButton btnLayerHelp,
      @NonNull RecyclerView layerRecyclerView) {
    this.rootView = rootView;
    this.btnAddLayer = btnAddLayer;
    this.btnLayerHelp = btnLayerHelp;
    this.layerRecyclerView = layerRecyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and the explicit
    // addView below does the attaching; attachToParent true with a null parent throws on that
    // call.
    View root = inflater.inflate(R.layout.bottom_sheet_layers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this labeled block leaves the id of
    // the first missing view for the message below; this order decides which one is reported when
    // several are absent.
    missingId: {
      id = R.id.btnAddLayer;
      ImageButton btnAddLayer = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnAddLayer);
      if (btnAddLayer == null) {
        break missingId;
      }

      id = R.id.btnLayerHelp;
      ImageButton btnLayerHelp = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnLayerHelp);
      if (btnLayerHelp == null) {
        break missingId;
      }

      id = R.id.layerRecyclerView;
      RecyclerView layerRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.layerRecyclerView);
      if (layerRecyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new BottomSheetLayersBinding((LinearLayout) rootView, btnAddLayer, btnLayerHelp,
          layerRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
