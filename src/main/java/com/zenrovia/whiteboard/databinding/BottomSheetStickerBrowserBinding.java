/*
 * Keeps a direct reference to the sticker list RecyclerView of the sticker-browser bottom sheet
 * alongside its LinearLayout root. The inflate overloads inflate the layout and hand the root to
 * bind, which looks the list up by id and builds the holder, or throws an exception that names the
 * missing id.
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

public final class BottomSheetStickerBrowserBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStickers;

  private BottomSheetStickerBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStickers) {
    this.rootView = rootView;
    this.rvStickers = rvStickers;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStickerBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetStickerBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params; attaching happens
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_sticker_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetStickerBrowserBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the failure path after the labeled block can report its
    // resource name.
    missingId: {
      id = R.id.rvStickers;
      RecyclerView rvStickers = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvStickers);
      if (rvStickers == null) {
        break missingId;
      }

      return new BottomSheetStickerBrowserBinding((LinearLayout) rootView, rvStickers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
