/*
 * Wraps the item_stat layout, a LinearLayout with a count text and a label text. inflate feeds
 * bind, which finds each child by its snake_case id and either returns the holder or throws naming
 * the missing id.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrovia.whiteboard.R;

import androidx.viewbinding.ViewBindings;

public final class ItemStatBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStatCount;

  @NonNull
  public final TextView tvStatLabel;

  private ItemStatBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStatCount,
      @NonNull TextView tvStatLabel) {
    this.rootView = rootView;
    this.tvStatCount = tvStatCount;
    this.tvStatLabel = tvStatLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and never attaches, so the root gets no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the layout ids: tvStatCount comes from tv_stat_count and
      // tvStatLabel from tv_stat_label.
      id = R.id.tv_stat_count;
      TextView tvStatCount = ViewBindings.findChildViewById(rootView, R.id.tv_stat_count);
      if (tvStatCount == null) {
        break missingId;
      }

      id = R.id.tv_stat_label;
      TextView tvStatLabel = ViewBindings.findChildViewById(rootView, R.id.tv_stat_label);
      if (tvStatLabel == null) {
        break missingId;
      }

      return new ItemStatBinding((LinearLayout) rootView, tvStatCount, tvStatLabel);
    }
    // Reached only through break, with id left on the lookup that returned null.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "
    .concat(missingId1));
  }
}
