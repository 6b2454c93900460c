/*
 * When touch exploration is switched on, the popup's anchor view is hidden from accessibility
 * services, and when it is switched off the anchor is exposed again. This happens only when the
 * owner's text field exists and has input type 0.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

/**
 * An {@link AccessibilityManager.TouchExplorationStateChangeListener} that updates the
 * anchor view's accessibility importance when the text field is not editable.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
  public final DropdownPopup owner;

  public TouchExplorationListener(DropdownPopup popupForSpinner) {
    owner = popupForSpinner;
  }

  @Override
  public final void onTouchExplorationStateChanged(boolean isTouchExplorationEnabled) {
    final TextView editText = owner.editText;
    // Input type 0 means the field takes no text input, so an editable or missing field leaves the
    // anchor's importance unchanged.
    if (editText == null || editText.getInputType() != 0) {
      return;
    }
    owner.anchorView.setImportantForAccessibility(isTouchExplorationEnabled
        ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES);
  }
}
