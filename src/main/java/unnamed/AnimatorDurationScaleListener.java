/*
 * Copies each new system animator duration scale into the owner's host, which must be an
 * AnimatorScaleState or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorDurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final BrushRepository owner;

    public AnimatorDurationScaleListener(BrushRepository brushRepository) {
        this.owner = brushRepository;
    }

    @Override // android.animation.ValueAnimator.DurationScaleChangeListener
    public final void onChanged(float scale) {
        ((AnimatorScaleState) this.owner.host).durationScale = scale;
    }
}
