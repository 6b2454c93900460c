/*
 * Wraps the item_streak_week_day layout: a LinearLayout root with a checkmark image, date number
 * and day label texts, and a background circle view. The inflate overloads funnel into bind, which
 * must find all four children by id before it builds the holder.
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

public final class ItemStreakWeekDayBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckmark;

  @NonNull
  public final TextView tvDateNum;

  @NonNull
  public final TextView tvDayLabel;

  /**
   * Held as a plain View, so any view type placed under vCircleBg in the layout is accepted.
   */
  @NonNull
  public final View vCircleBg;

  private ItemStreakWeekDayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckmark, @NonNull TextView tvDateNum, @NonNull TextView tvDayLabel,
      @NonNull View vCircleBg) {
    this.rootView = rootView;
    this.ivCheckmark = ivCheckmark;
    this.tvDateNum = tvDateNum;
    this.tvDayLabel = tvDayLabel;
    this.vCircleBg = vCircleBg;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreakWeekDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreakWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_streak_week_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreakWeekDayBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order ivCheckmark, tvDateNum, tvDayLabel, vCircleBg. The first
    // null lookup jumps past the return with id still set to that child.
    missingId: {
      id = R.id.ivCheckmark;
      ImageView ivCheckmark = ViewBindings.findChildViewById(rootView, R.id.ivCheckmark);
      if (ivCheckmark == null) {
        break missingId;
      }

      id = R.id.tvDateNum;
      TextView tvDateNum = ViewBindings.findChildViewById(rootView, R.id.tvDateNum);
      if (tvDateNum == null) {
        break missingId;
      }

      id = R.id.tvDayLabel;
      TextView tvDayLabel = ViewBindings.findChildViewById(rootView, R.id.tvDayLabel);
      if (tvDayLabel == null) {
        break missingId;
      }

      id = R.id.vCircleBg;
      View vCircleBg = ViewBindings.findChildViewById(rootView, R.id.vCircleBg);
      if (vCircleBg == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, and the root must itself be a LinearLayout for
      // the cast to pass.
      return new ItemStreakWeekDayBinding((LinearLayout) rootView, ivCheckmark, tvDateNum,
          tvDayLabel, vCircleBg);
    }
    // The thrown NullPointerException carries the resource name, so a layout edit that drops or
    // renames a child shows which id is gone.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "
    .concat(missingId1));
  }
}
