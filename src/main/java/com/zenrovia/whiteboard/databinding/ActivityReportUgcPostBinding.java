/*
 * Holds typed references to the six views of the activity_report_ugc_post layout: a close icon, a
 * report button, a comments field, a reasons spinner and two text views. The inflate overloads
 * create the hierarchy and pass its root to bind. bind checks each required child in a fixed order
 * and builds the instance; the first missing child aborts it with an exception that names the
 * child's id.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrovia.whiteboard.R;

public final class ActivityReportUgcPostBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view to RelativeLayout only when it constructs the
   * instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView aivClose;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final EditText editTextReportComments;

  @NonNull
  public final Spinner spinnerReportReasons;

  @NonNull
  public final TextView textViewPostTitle;

  @NonNull
  public final TextView tvSelectProblem;

  private ActivityReportUgcPostBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView aivClose, @NonNull Button btnReport,
      @NonNull EditText editTextReportComments, @NonNull Spinner spinnerReportReasons,
      @NonNull TextView textViewPostTitle, @NonNull TextView tvSelectProblem) {
    this.rootView = rootView;
    this.aivClose = aivClose;
    this.btnReport = btnReport;
    this.editTextReportComments = editTextReportComments;
    this.spinnerReportReasons = spinnerReportReasons;
    this.textViewPostTitle = textViewPostTitle;
    this.tvSelectProblem = tvSelectProblem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportUgcPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportUgcPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching, if asked for, happens separately below.
    View root = inflater.inflate(R.layout.activity_report_ugc_post, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportUgcPostBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the error message names the view that was not found.
    int id;
    // A break on the first null lookup skips the return and lands on the throw after this block.
    missingId: {
      id = R.id.aivClose;
      AppCompatImageView aivClose = ViewBindings.findChildViewById(rootView, R.id.aivClose);
      if (aivClose == null) {
        break missingId;
      }

      id = R.id.btnReport;
      Button btnReport = ViewBindings.findChildViewById(rootView, R.id.btnReport);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.editTextReportComments;
      EditText editTextReportComments = ViewBindings.findChildViewById(rootView, R.id.editTextReportComments);
      if (editTextReportComments == null) {
        break missingId;
      }

      id = R.id.spinnerReportReasons;
      Spinner spinnerReportReasons = ViewBindings.findChildViewById(rootView, R.id.spinnerReportReasons);
      if (spinnerReportReasons == null) {
        break missingId;
      }

      id = R.id.textViewPostTitle;
      TextView textViewPostTitle = ViewBindings.findChildViewById(rootView, R.id.textViewPostTitle);
      if (textViewPostTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectProblem;
      TextView tvSelectProblem = ViewBindings.findChildViewById(rootView, R.id.tvSelectProblem);
      if (tvSelectProblem == null) {
        break missingId;
      }

      // The root cast happens only here, after all six lookups have succeeded. A root that is not
      // a RelativeLayout therefore fails with ClassCastException instead of the missing-view
      // error.
      return new ActivityReportUgcPostBinding((RelativeLayout) rootView, aivClose, btnReport,
          editTextReportComments, spinnerReportReasons, textViewPostTitle, tvSelectProblem);
    }
    // Only the first missing view in lookup order is reported, from aivClose first to
    // tvSelectProblem last. getResourceName makes the int id readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
