/*
 * Presents a Material Chip to accessibility services as two virtual views: id 0 for the chip body
 * and id 1 for its close icon. Hit testing, the visible-view list, click handling, node filling
 * and focus changes all branch on these two ids. The close icon is only offered when chip.d() is
 * true, and the listing additionally needs a visible close icon and a click listener in chip.l.
 * Focus changes on id 1 feed back into the chip drawable's state so it redraws.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import com.google.android.material.chip.Chip;
import com.zenrovia.whiteboard.R;

import java.util.ArrayList;

public final class ChipAccessHelper extends VirtualViewHelper {
    public final Chip chip;

    public ChipAccessHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final int getVirtualViewAt(float x, float y) {
        Chip chip = this.chip;
        // Only a point inside the rectangle from Chip.a(chip) maps to the close icon; every other
        // point maps to the body.
        if (chip.d() && Chip.a(chip).contains(x, y)) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        // The body is always listed; the close icon is added only when it is visible and has a
        // listener.
        arrayList.add(0);
        Chip chip = this.chip;
        if (chip.d()) {
            ChipDrawableModel drawable = chip.e;
            if (drawable != null && drawable.closeIconVisible && chip.l != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final boolean onPerformActionForVirtualView(int n, int n2, Bundle bundle) {
        boolean bl = false;
        // 16 is AccessibilityNodeInfo.ACTION_CLICK; any other action returns false.
        if (n2 == 16) {
            Chip chip = this.chip;
            if (n == 0) {
                return chip.performClick();
            }
            if (n == 1) {
                // The click sound plays even with no listener, but true is returned only when a
                // listener ran.
                chip.playSoundEffect(0);
                View.OnClickListener listener = chip.l;
                if (listener != null) {
                    listener.onClick(chip);
                    bl = true;
                }
                // When chip.x is set, a click event (type 1) is sent for virtual view 1.
                if (chip.x) {
                    chip.w.sendEventForVirtualView(1, 1);
                }
            }
        }
        return bl;
    }

    @Override
    public final void onPopulateNodeForHost(NodeInfoWrapper node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        Chip chip = this.chip;
        ChipDrawableModel drawable = chip.e;
        // Reports not checkable when the chip has no drawable model.
        accessibilityNodeInfo.setCheckable(drawable != null && drawable.checkable);
        accessibilityNodeInfo.setClickable(chip.isClickable());
        node.setClassName(chip.getAccessibilityClassName());
        node.setText(chip.getText());
    }

    @Override
    public final void onPopulateNodeForVirtualView(int n, NodeInfoWrapper node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        if (n == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            // An explicit close-icon description wins; otherwise the resource string is formatted
            // with the chip text, or an empty string if there is none, then trimmed.
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                accessibilityNodeInfo.setContentDescription(chip.getContext()
                        .getString(R.string.mtrl_chip_close_icon_content_description,
                        !TextUtils.isEmpty(text) ? text : "").trim());
            }
            accessibilityNodeInfo.setBoundsInParent(Chip.b(chip));
            node.addAction(NodeAction.CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
            node.setClassName(Button.class.getName());
            return;
        }
        // Ids other than 1 get an empty description and the shared bounds Chip.B.
        accessibilityNodeInfo.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(Chip.B);
    }

    @Override
    public final void onVirtualViewKeyboardFocusChanged(int n, boolean hasFocus) {
        Chip chip = this.chip;
        // Only id 1 updates chip.r, but the drawable state is re-applied for any id.
        if (n == 1) {
            chip.r = hasFocus;
        }
        ChipDrawableModel drawable = chip.e;
        boolean closeIconFocused = chip.r;
        // A focused close icon uses the pressed and enabled states, and the chip refreshes only
        // when setCloseIconState reports a change.
        if (drawable.closeIcon != null
                ? drawable.setCloseIconState(closeIconFocused
                        ? new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}
                        : ChipDrawableModel.DEFAULT_STATE)
                : false) {
            chip.refreshDrawableState();
        }
    }
}
