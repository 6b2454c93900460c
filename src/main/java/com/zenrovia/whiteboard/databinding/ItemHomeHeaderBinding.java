/*
 * Finds the recycler view and the title text view inside an item_home_header layout and holds them
 * with the root LinearLayout. Both inflate overloads finish in bind. bind either returns a
 * complete holder or throws an exception naming the first view it could not find.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.R;

import androidx.viewbinding.ViewBindings;

public final class ItemHomeHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvArtists;

  @NonNull
  public final TextView tvTopArtistsTitle;

  private ItemHomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvArtists,
      @NonNull TextView tvTopArtistsTitle) {
    this.rootView = rootView;
    this.rvArtists = rvArtists;
    this.tvTopArtistsTitle = tvTopArtistsTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root while the parent still
    // supplies layout params. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view. rvArtists is
    // checked first, so it is the one reported if both views are absent.
    missingId: {
      id = R.id.rvArtists;
      RecyclerView rvArtists = ViewBindings.findChildViewById(rootView, id);
      if (rvArtists == null) {
        break missingId;
      }

      id = R.id.tvTopArtistsTitle;
      TextView tvTopArtistsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopArtistsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemHomeHeaderBinding((LinearLayout) rootView, rvArtists, tvTopArtistsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
