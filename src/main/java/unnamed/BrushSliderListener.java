/*
 * Forwards slider changes to one brush property on the editor's view model and then asks the
 * editor to schedule a save. Every case does both steps, so each value change updates the property
 * and queues persistence. A single listener class serves all the sliders, and the index fixed at
 * construction picks the property.
 */
package unnamed;

import com.google.android.material.slider.Slider;
import com.zenrovia.whiteboard.ui.UgcBrushEditorActivity;

/**
 * The index picks the brush property, in the order the editor binds its sliders: 0 taper end
 * (fadeOut), 1 size, 2 opacity (scale), 3 spacing (density), 4 scatter (jitter), 5 flow (alpha),
 * 6 jitter (tilt), and anything else taper start (fadeIn).
 */
public final class BrushSliderListener implements Slider.OnChangeListener {
    public final int index;
    public final UgcBrushEditorActivity activity;

    public BrushSliderListener(UgcBrushEditorActivity ugcBrushEditorActivity, int i) {
        this.index = i;
        this.activity = ugcBrushEditorActivity;
    }

    /**
     * The value is passed on unclamped, so its range comes from the slider itself. fromUser is
     * ignored, which means programmatic setValue calls also update the model and trigger a save.
     */
    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // An index that is negative or above 6 falls to the default branch in the same way as any
        // other unmatched value.
        switch (this.index) {
            case 0:
                this.activity.viewModel.fadeOut.update(value);
                this.activity.scheduleSave();
                return;
            case 1:
                this.activity.viewModel.size.update(value);
                this.activity.scheduleSave();
                return;
            case 2:
                this.activity.viewModel.scale.update(value);
                this.activity.scheduleSave();
                return;
            case 3:
                this.activity.viewModel.density.update(value);
                this.activity.scheduleSave();
                return;
            case 4:
                this.activity.viewModel.jitter.update(value);
                this.activity.scheduleSave();
                return;
            case 5:
                this.activity.viewModel.alpha.update(value);
                this.activity.scheduleSave();
                return;
            case 6:
                this.activity.viewModel.tilt.update(value);
                this.activity.scheduleSave();
                return;
            default:
                this.activity.viewModel.fadeIn.update(value);
                this.activity.scheduleSave();
                return;
        }
    }
}
