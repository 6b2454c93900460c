/*
 * Routes each animation frame to one of two targets, chosen by kind. target must be a
 * CreateArtActivity for kind 1 and a TextView for any other kind, or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.zenrovia.whiteboard.ui.CreateArtActivity;

/**
 * Animator updates by kind: 1 fades the editor's canvas while AI beautify works (the value is the
 * alpha), any other kind counts a TextView up to the animated whole number.
 */
public final class ParticleAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public ParticleAnimationUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Kind 1 needs an animator that produces floats, because the value is cast to float. The
        // text branch prints whatever the animator produces through String.valueOf, so an int
        // animator shows whole numbers.
        if (kind == 1) {
            ((CreateArtActivity) target).binding.canvasView.setAlpha((float) animation.getAnimatedValue());
        } else {
            ((TextView) target).setText(String.valueOf(animation.getAnimatedValue()));
        }
    }
}
