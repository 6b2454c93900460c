/*
 * Base class of per-child callbacks for a CoordinatorLayout, where every hook is optional: boolean
 * hooks return false so the parent falls back to its own handling, void hooks do nothing, and
 * subclasses override only the events they need. The nested scroll, touch, layout, measure and
 * state hooks do not depend on one another, and none of the defaults keeps state.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Callbacks a child view of a {@link CoordinatorLayout} can override.
 * The defaults do nothing and report the event as not handled.
 */
public abstract class CoordinatorBehavior {

    /**
     * Returning false means the child supplies no dodge rect, and the rect argument is left
     * untouched.
     */
    public boolean getInsetDodgeRect(Rect rect, View child) {
        return false;
    }

    public boolean onDependencyChanged(View child, View dependency) {
        return false;
    }

    public void onAttachedToLayoutParams(LayoutParams params) {
    }

    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return false;
    }

    public void onDetachedFromLayoutParams(CoordinatorLayout coordinatorLayout,
            View child) {
    }

    public void resetBehavior() {
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child,
            MotionEvent ev) {
        return false;
    }

    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }

    public boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View child,
            int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        return false;
    }

    public boolean blocksInteractionBelow(View child) {
        return false;
    }

    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target,
            int dx, int dy, int[] consumed, int type) {
    }

    /**
     * Adds the unconsumed deltas onto the caller's consumed array, so with dxUnconsumed 3,
     * dyUnconsumed -7 and consumed starting at {0, 0} it ends as {3, -7}; the array needs at least
     * two slots.
     */
    public void consumeNestedScroll(CoordinatorLayout coordinatorLayout, View child,
            int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] consumed) {
        // Reports the remaining scroll distance as consumed
        consumed[0] += dxUnconsumed;
        consumed[1] += dyUnconsumed;
    }

    public boolean onRectangleRequest(CoordinatorLayout coordinatorLayout, View child,
            Rect rectangle, boolean immediate) {
        return false;
    }

    public void onRestoreInstanceState(View child, Parcelable state) {
    }

    /**
     * Returns the shared empty saved state rather than null, so a caller that stores the result
     * gets a parcelable object.
     */
    public Parcelable onSaveInstanceState(View child) {
        return View.BaseSavedState.EMPTY_STATE;
    }

    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child,
            View target, int axes, int type) {
        return false;
    }

    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target,
            int type) {
    }

    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }
}
