/*
 * Abstract base that exposes the prompt sheet's three buttons as final fields; its subclass finds
 * them in the inflated view and passes them to this constructor, and inflate builds an instance
 * from the layout resource.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.zenrovia.whiteboard.R;

import unnamed.RebindHolder;

/** Data-binding class for bottom_sheet_ai_prompt: the AI prompt sheet's three buttons. */
public abstract class BottomSheetAiPromptBinding extends RebindHolder {
  public final MaterialButton btnAiHelp;

  public final MaterialButton btnBeautify;

  public final MaterialButton btnCancel;

  protected BottomSheetAiPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAiHelp, MaterialButton btnBeautify, MaterialButton btnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAiHelp = btnAiHelp;
    this.btnBeautify = btnBeautify;
    this.btnCancel = btnCancel;
  }

  public static BottomSheetAiPromptBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // A null binding component is passed, so no custom component is supplied for this inflation.
    return RebindHolder.inflateInternal(inflater, R.layout.bottom_sheet_ai_prompt, root, attachToRoot, null);
  }
}
