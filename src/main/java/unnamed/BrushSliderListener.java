package unnamed;

import com.google.android.material.slider.Slider;
import com.zenrovia.whiteboard.ui.UgcBrushEditorActivity;

/**
 * The index picks the brush property: 0 size, 1 opacity, 2 hardness, 3 spacing, 4 scatter, 5
 * rotation, 6 jitter, and anything else flow.
 */
public final class BrushSliderListener implements SliderChangeListener {
    public final int index;
    public final UgcBrushEditorActivity activity;

    public BrushSliderListener(UgcBrushEditorActivity ugcBrushEditorActivity, int i) {
        this.index = i;
        this.activity = ugcBrushEditorActivity;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // fromUser is ignored, so programmatic slider changes also update the model and schedule a
        // save. Every branch schedules the save after the update.
        switch (this.index) {
            case 0:
                this.activity.viewModel.size.update(value);
                this.activity.scheduleSave();
                return;
            case 1:
                this.activity.viewModel.opacity.update(value);
                this.activity.scheduleSave();
                return;
            case 2:
                this.activity.viewModel.hardness.update(value);
                this.activity.scheduleSave();
                return;
            case 3:
                this.activity.viewModel.spacing.update(value);
                this.activity.scheduleSave();
                return;
            case 4:
                this.activity.viewModel.scatter.update(value);
                this.activity.scheduleSave();
                return;
            case 5:
                this.activity.viewModel.rotation.update(value);
                this.activity.scheduleSave();
                return;
            case 6:
                this.activity.viewModel.jitter.update(value);
                this.activity.scheduleSave();
                return;
            default:
                this.activity.viewModel.flow.update(value);
                this.activity.scheduleSave();
                return;
        }
    }
}
