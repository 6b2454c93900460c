/*
 * Switches between two option views when the radio selection changes: the JPEG button shows the
 * layout and hides the switch, and any other choice does the reverse.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenrovia.whiteboard.R;

public final class RadioVisibilityListener implements RadioGroup.OnCheckedChangeListener {

    public final LinearLayout visibilityView;
    public final SwitchMaterial switchView;

    public RadioVisibilityListener(LinearLayout visibilityView, SwitchMaterial switchView) {
        this.visibilityView = visibilityView;
        this.switchView = switchView;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean isJpeg = checkedId == R.id.rbJpeg;
        visibilityView.setVisibility(isJpeg ? View.VISIBLE : View.GONE);
        switchView.setVisibility(isJpeg ? View.GONE : View.VISIBLE);
        // The switch is unchecked whenever JPEG hides it, so a hidden option does not stay on.
        if (isJpeg) switchView.setChecked(false);
    }
}
