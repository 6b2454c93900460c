/*
 * View binding that wraps a Toolbar root: inflate creates the toolbar layout and optionally adds
 * it to a parent, and bind wraps an existing view, which must be a Toolbar.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zenrovia.whiteboard.R;

/** View binding for toolbar, the layout that activity_whiteboard includes as tool_bar. */
public final class ToolbarBinding implements ViewBinding {
  private final Toolbar rootView;

  private ToolbarBinding(Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  public static ToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarBinding bind(View rootView) {
    return new ToolbarBinding((Toolbar) rootView);
  }
}
