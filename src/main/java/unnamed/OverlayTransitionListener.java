/*
 * Keeps a snapshot view in the scene root's overlay in step with an animation and its transition,
 * while tagging another view with that snapshot under R.id.save_overlay_view. Starting in reverse
 * adds the overlay and the tag, pausing removes the view, and resuming puts it back or resumes the
 * transition. Ending forward or failing clears both, and overlayAdded records whether that cleanup
 * is still due.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zenrovia.whiteboard.R;

/** Transition listener that manages a snapshot overlay view. */
public final class OverlayTransitionListener extends AnimatorListenerAdapter implements StreamObserver {

    public final Transition transition;
    /**
     * Starts true, so a failure before any animation event still clears the overlay.
     */
    public boolean overlayAdded = true;
    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View taggedView;

    public OverlayTransitionListener(Transition transition, ViewGroup sceneRoot,
                               View overlayView, View taggedView) {
        this.transition = transition;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.taggedView = taggedView;
    }

    // ── StreamObserver ──────────────────────────────────────────────────

    @Override public final void onEvent(StreamEvent event) {}

    @Override public final void onCancel() {}

    @Override public final void onClose() {}

    /**
     * Detaches this observer from the event that notified it.
     */
    @Override public final void onRequest(StreamEvent event) {
        event.removeListener(this);
    }

    @Override public final void onFailure(StreamEvent event) {
        if (overlayAdded) clearOverlay();
    }

    public final void clearOverlay() {
        taggedView.setTag(R.id.save_overlay_view, null);
        sceneRoot.getOverlay().remove(overlayView);
        overlayAdded = false;
    }

    // ── Animator.AnimatorListener ───────────────────────────────────────

    @Override public final void onAnimationEnd(Animator animation, boolean isReverse) {
        if (!isReverse) {
            clearOverlay();
        }
    }

    @Override public final void onAnimationPause(Animator animation) {
        // Pausing removes the view but leaves the tag and overlayAdded set, so a later resume or
        // end can still act on it.
        sceneRoot.getOverlay().remove(overlayView);
    }

    @Override public final void onAnimationResume(Animator animation) {
        if (overlayView.getParent() == null) {
            sceneRoot.getOverlay().add(overlayView);
        } else {
            transition.resumeTransition();
        }
    }

    @Override public final void onAnimationStart(Animator animation, boolean isReverse) {
        if (isReverse) {
            taggedView.setTag(R.id.save_overlay_view, overlayView);
            sceneRoot.getOverlay().add(overlayView);
            overlayAdded = true;
        }
    }

    /**
     * The single-argument end clears without checking direction.
     */
    @Override public final void onAnimationEnd(Animator animation) {
        clearOverlay();
    }
}
