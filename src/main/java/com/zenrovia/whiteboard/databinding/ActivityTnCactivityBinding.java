/*
 * Holds the single WebView of the activity_tn_cactivity layout along with its RelativeLayout root.
 * inflate creates the hierarchy and hands the root to bind. If the WebView with the wvTnc id is
 * absent, bind throws a NullPointerException that names that id.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovia.whiteboard.R;

public final class ActivityTnCactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView wvTnc;

  private ActivityTnCactivityBinding(@NonNull RelativeLayout rootView, @NonNull WebView wvTnc) {
    this.rootView = rootView;
    this.wvTnc = wvTnc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTnCactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTnCactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root, which
    // bind needs.
    View root = inflater.inflate(R.layout.activity_tn_cactivity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTnCactivityBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, this block ends either in the return or in a break to the throw
    // below.
    missingId: {
      id = R.id.wvTnc;
      WebView wvTnc = ViewBindings.findChildViewById(rootView, R.id.wvTnc);
      if (wvTnc == null) {
        break missingId;
      }

      return new ActivityTnCactivityBinding((RelativeLayout) rootView, wvTnc);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
