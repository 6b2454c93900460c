/*
 * Holds typed references to the views of the item_draft card: the overflow button, the thumbnail
 * frame, the thumbnail and placeholder images, and the date and name text views. Both inflate
 * overloads create the layout and pass its root to bind. bind can also take a view inflated
 * elsewhere. bind looks up each child by id and only then calls the private constructor, so a
 * finished holder has all six references filled, and they never change afterwards.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.zenrovia.whiteboard.R;

import androidx.viewbinding.ViewBindings;

public final class ItemDraftBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnDraftOverflow;

  @NonNull
  public final FrameLayout frameThumbnail;

  @NonNull
  public final ImageView ivDraftThumb;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final TextView tvDraftDate;

  @NonNull
  public final TextView tvDraftName;

  /**
   * Private, so bind is the only way to build a holder, and only after all six children were
   * found.
   */
  private ItemDraftBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnDraftOverflow, @NonNull FrameLayout frameThumbnail,
      @NonNull ImageView ivDraftThumb, @NonNull ImageView ivPlaceholder,
      @NonNull TextView tvDraftDate, @NonNull TextView tvDraftName) {
    this.rootView = rootView;
    this.btnDraftOverflow = btnDraftOverflow;
    this.frameThumbnail = frameThumbnail;
    this.ivDraftThumb = ivDraftThumb;
    this.ivPlaceholder = ivPlaceholder;
    this.tvDraftDate = tvDraftDate;
    this.tvDraftName = tvDraftName;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps root as the card rather than the parent
    // that LayoutInflater returns when it attaches. attachToParent true requires a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.item_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id.
    int id;
    // The lookup order is btnDraftOverflow, frameThumbnail, ivDraftThumb, ivPlaceholder,
    // tvDraftDate, tvDraftName, and the first one missing stops it. For example, if ivPlaceholder
    // is absent, id holds R.id.ivPlaceholder when the block is left, and the later two are never
    // looked up.
    missingId: {
      id = R.id.btnDraftOverflow;
      ImageButton btnDraftOverflow = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDraftOverflow == null) {
        break missingId;
      }

      id = R.id.frameThumbnail;
      FrameLayout frameThumbnail = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameThumbnail == null) {
        break missingId;
      }

      id = R.id.ivDraftThumb;
      ImageView ivDraftThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDraftThumb == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      ImageView ivPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvDraftDate;
      TextView tvDraftDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDraftDate == null) {
        break missingId;
      }

      id = R.id.tvDraftName;
      TextView tvDraftName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDraftName == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; any other type throws
      // ClassCastException.
      return new ItemDraftBinding((MaterialCardView) rootView, btnDraftOverflow, frameThumbnail,
          ivDraftThumb, ivPlaceholder, tvDraftDate, tvDraftName);
    }
    // The numeric id becomes its package:type/name form, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
