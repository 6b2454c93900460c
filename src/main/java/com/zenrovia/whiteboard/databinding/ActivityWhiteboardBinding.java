/*
 * Holds typed references to the drawing screen's views from activity_whiteboard: the CanvasView,
 * three floating action buttons, undo and redo buttons, their two containers, and a nested
 * ToolbarBinding. inflate builds the hierarchy and passes the root to bind. bind looks up each
 * required child in turn, wraps the included toolbar view in its own binding, and builds the
 * instance. A missing view ends in a NullPointerException that names its id.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.views.CanvasView;

public final class ActivityWhiteboardBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the root field, since bind passes the one cast
   * root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CanvasView canvas;

  @NonNull
  public final FloatingActionButton fabOkayedImage;

  @NonNull
  public final FloatingActionButton fabSave;

  @NonNull
  public final FloatingActionButton fabShare;

  @NonNull
  public final AppCompatImageButton ibRedo;

  @NonNull
  public final AppCompatImageButton ibUndo;

  @NonNull
  public final LinearLayout llDoUndoContainer;

  @NonNull
  public final LinearLayout llSaveShareContainer;

  /**
   * Public alias of rootView.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * A nested binding rather than a raw view: the tool_bar child's own views are reached through
   * this object.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  private ActivityWhiteboardBinding(@NonNull RelativeLayout rootView,
      @NonNull CanvasView canvas, @NonNull FloatingActionButton fabOkayedImage,
      @NonNull FloatingActionButton fabSave, @NonNull FloatingActionButton fabShare,
      @NonNull AppCompatImageButton ibRedo, @NonNull AppCompatImageButton ibUndo,
      @NonNull LinearLayout llDoUndoContainer, @NonNull LinearLayout llSaveShareContainer,
      @NonNull RelativeLayout root, @NonNull ToolbarBinding toolBar) {
    this.rootView = rootView;
    this.canvas = canvas;
    this.fabOkayedImage = fabOkayedImage;
    this.fabSave = fabSave;
    this.fabShare = fabShare;
    this.ibRedo = ibRedo;
    this.ibUndo = ibUndo;
    this.llDoUndoContainer = llDoUndoContainer;
    this.llSaveShareContainer = llSaveShareContainer;
    this.root = root;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhiteboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhiteboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not parent.
    View root = inflater.inflate(R.layout.activity_whiteboard, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhiteboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order. id is set before each one, so the message names the first
      // view found missing in that order.
      id = R.id.canvas;
      CanvasView canvas = ViewBindings.findChildViewById(rootView, R.id.canvas);
      if (canvas == null) {
        break missingId;
      }

      id = R.id.fab_okayed_image;
      FloatingActionButton fabOkayedImage = ViewBindings.findChildViewById(rootView, R.id.fab_okayed_image);
      if (fabOkayedImage == null) {
        break missingId;
      }

      id = R.id.fab_save;
      FloatingActionButton fabSave = ViewBindings.findChildViewById(rootView, R.id.fab_save);
      if (fabSave == null) {
        break missingId;
      }

      id = R.id.fab_share;
      FloatingActionButton fabShare = ViewBindings.findChildViewById(rootView, R.id.fab_share);
      if (fabShare == null) {
        break missingId;
      }

      id = R.id.ib_redo;
      AppCompatImageButton ibRedo = ViewBindings.findChildViewById(rootView, R.id.ib_redo);
      if (ibRedo == null) {
        break missingId;
      }

      id = R.id.ib_undo;
      AppCompatImageButton ibUndo = ViewBindings.findChildViewById(rootView, R.id.ib_undo);
      if (ibUndo == null) {
        break missingId;
      }

      id = R.id.ll_doUndoContainer;
      LinearLayout llDoUndoContainer = ViewBindings.findChildViewById(rootView, R.id.ll_doUndoContainer);
      if (llDoUndoContainer == null) {
        break missingId;
      }

      id = R.id.ll_saveShareContainer;
      LinearLayout llSaveShareContainer = ViewBindings.findChildViewById(rootView, R.id.ll_saveShareContainer);
      if (llSaveShareContainer == null) {
        break missingId;
      }

      // The root is cast, not looked up. This step leaves id unchanged, so a root of another type
      // ends in ClassCastException rather than the missing-view message.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tool_bar;
      // Kept as a plain View because it only serves as the root passed to ToolbarBinding.bind.
      View toolBar = ViewBindings.findChildViewById(rootView, R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }
      // Runs only after tool_bar has been found. Any exception ToolbarBinding.bind throws for its
      // own views propagates out of this bind unchanged.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      return new ActivityWhiteboardBinding((RelativeLayout) rootView, canvas, fabOkayedImage,
          fabSave, fabShare, ibRedo, ibUndo, llDoUndoContainer, llSaveShareContainer, root,
          binding_toolBar);
    }
    // Reached only through a break, with id still holding the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
