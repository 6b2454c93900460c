/*
 * One listener type serves both generative screens. onValueChange writes the value straight into
 * the screen's engine and refreshes the matching label. The target decides which screen is meant,
 * and kind only matters on the generative art screen.
 */
package unnamed;

import com.google.android.material.slider.Slider;
import com.zenrovia.whiteboard.ui.GenerativeArtActivity;
import com.zenrovia.whiteboard.ui.InfiniteArtActivity;

import java.util.Locale;

/**
 * Slider listener of the generative screens. On the infinite geometry screen kind 0 is the
 * speed; on the generative art screen kind 0 is the speed and 1 the stroke width scale.
 */
public final class SliderListener implements Slider.OnChangeListener {
    public final Object target;
    public final int kind;

    public SliderListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Any target that is not an InfiniteArtActivity is cast to GenerativeArtActivity, so only
        // these two kinds of screen may be passed in.
        if (target instanceof InfiniteArtActivity) {
            InfiniteArtActivity activity = (InfiniteArtActivity) target;
            activity.viewModel.engine.speed = value;
            // Whole values drop the fraction: 2.0 shows as 2×, 2.5 as 2.5×.
            activity.binding.textSpeedValue.setText(value == Math.floor(value) ? ((int) value) + "×" : value + "×");
        } else {
            GenerativeArtActivity activity = (GenerativeArtActivity) target;
            // Locale.US keeps a dot as the decimal mark on every device, and one decimal is always
            // shown, so 2 gives 2.0× and 1.5 gives 1.5×.
            String text = String.format(Locale.US, "%.1f\u00d7", value);
            if (kind == 0) {
                activity.viewModel.engine.speed = value;
                activity.binding.textSpeedValue.setText(text);
            } else {
                activity.viewModel.engine.strokeWidthScale = value;
                activity.binding.textStrokeWidthValue.setText(text);
            }
        }
    }
}
