/*
 * Wraps the item_section_label layout and hands callers its ConstraintLayout root plus a progress
 * bar and two text views. Both inflate overloads end in bind, which looks each child up by id and
 * builds the holder only when all three exist.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrovia.whiteboard.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSectionLabelBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressArts;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvSeeAll;

  private ItemSectionLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressArts, @NonNull TextView tvSectionTitle,
      @NonNull TextView tvSeeAll) {
    this.rootView = rootView;
    this.progressArts = progressArts;
    this.tvSectionTitle = tvSectionTitle;
    this.tvSeeAll = tvSeeAll;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout parameters, while false keeps inflate from attaching
    // the view; attaching happens just below. With attachToParent true, a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.item_section_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionLabelBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path. id always holds the
    // last id tried, so the exception names the first missing view, checked in the order
    // progressArts, tvSectionTitle, tvSeeAll.
    missingId: {
      id = R.id.progressArts;
      ProgressBar progressArts = ViewBindings.findChildViewById(rootView, R.id.progressArts);
      if (progressArts == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, R.id.tvSectionTitle);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, R.id.tvSeeAll);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemSectionLabelBinding((ConstraintLayout) rootView, progressArts, tvSectionTitle,
          tvSeeAll);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "
    .concat(missingId1));
  }
}
