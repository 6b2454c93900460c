/*
 * An animator listener for an indicator animation, where the mode picks the extra work. Mode 0
 * advances the indicator's color offset on each repeat. Mode 1 cancels the delegate and notifies
 * its completion callback when the animation ends. Every other event only runs the adapter's
 * default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class IndicatorAnimListener extends AnimatorListenerAdapter {
    public final IndicatorAnimatorDelegate owner;
    public final int mode;

    public IndicatorAnimListener(IndicatorAnimatorDelegate delegate, int i) {
        this.mode = i;
        this.owner = delegate;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
            default:
                super.onAnimationEnd(animator);
                return;
            case 1:
                super.onAnimationEnd(animator);
                IndicatorAnimatorDelegate delegate = this.owner;
                // cancelImmediately runs before the callback is invoked. The callback is optional,
                // and when it is null nothing more happens.
                delegate.cancelImmediately();
                AnimationEndCallback callback = delegate.completeCallback;
                if (callback != null) {
                    callback.onAnimationEnd((IndicatorDrawable) delegate.drawable);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
            case 0:
                super.onAnimationRepeat(animator);
                IndicatorAnimatorDelegate delegate = this.owner;
                // The offset advances by the number of fade delays and wraps at the color count;
                // for example, offset 2 with 4 delays and 3 colors gives (2 + 4) % 3 = 0.
                delegate.colorIndexOffset = (delegate.colorIndexOffset + IndicatorAnimatorDelegate.FADE_DELAYS.length) % delegate.spec.indicatorColors.length;
                return;
            case 1:
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }
}
