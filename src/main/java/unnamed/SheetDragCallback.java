/*
 * Drag callback shared by a bottom sheet and a side sheet, with mode choosing which: 0 casts sheet
 * to BottomSheetBehavior and any other value to SideSheetBehavior. For each drag it keeps movement
 * on the sheet's own axis, forwards position changes, and on release picks a target state from
 * velocity and position, which it hands back to the behavior. Capture is refused while the sheet
 * reports state 1, and for the bottom sheet also while flag d0 is set or a view it holds can still
 * scroll toward its top. mode and sheet must match, or the first cast throws ClassCastException.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SheetDragCallback extends DragCallback {

    public final int mode;
    public final CoordinatorBehavior sheet;

    public SheetDragCallback(CoordinatorBehavior sheet, int mode) {
        this.mode = mode;

        this.sheet = sheet;
    }

    @Override
    public final int clampHorizontal(int left, View child) {
        // Bottom sheet mode pins the child to its current left; side sheet mode passes left
        // through Assertions.clamp with a.y() and a.x() as the bounds.
        switch (mode) {
            case 0:
                return child.getLeft();
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheet;
                return Assertions.clamp(left, sideSheetBehavior.a.y(), sideSheetBehavior.a.x());
        }
    }

    @Override
    public final int clampVertical(int newTop, View child) {
        switch (mode) {
            case 0:
                // Bottom sheet tops are clamped between D() and getVerticalRange(); the side sheet
                // keeps its current top, so it moves only sideways.
                return Assertions.clamp(newTop, ((BottomSheetBehavior) sheet).D(), getVerticalRange());
            default:
                return child.getTop();
        }
    }

    @Override
    public int getHorizontalRange(View child) {
        switch (mode) {
            case 1:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheet;

                // The side sheet range is the sum of fields l and o; for example 300 and 16 give
                // 316.
                return sideSheetBehavior.l + sideSheetBehavior.o;
            default:
                return super.getHorizontalRange(child);
        }
    }

    @Override
    public int getVerticalRange() {
        switch (mode) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheet;

                return bottomSheetBehavior.I
                        ? bottomSheetBehavior.V
                        : bottomSheetBehavior.G;
            default:
                return super.getVerticalRange();
        }
    }

    @Override
    public final void onDragStateChanged(int state) {
        switch (this.mode) {
            case 0:
                // When state 1 is reported and the bottom sheet's K flag is set, J(1) is called;
                // in every other case nothing happens.
                if (state == 1) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;

                    if (bottomSheetBehavior.K) {
                        bottomSheetBehavior.J(1);

                        return;
                    }
                }

                break;
            default:
                // Side sheet counterpart: state 1 with flag g set calls x(1).
                if (state == 1) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;

                    if (sideSheetBehavior.g) {
                        sideSheetBehavior.x(1);

                        return;
                    }
                }
        }
    }

    @Override
    public final void onPositionChanged(View changedView, int left, int top) {
        switch (mode) {
            // Bottom sheet: only the new top is forwarded, to z.
            case 0:
                ((BottomSheetBehavior) this.sheet).z(top);

                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                // Field q may be null or already cleared; the layout update is then skipped.
                Reference reference = sideSheetBehavior.q;

                View sheet = reference != null
                        ? (View) reference.get()
                        : null;

                if (sheet != null) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) sheet.getLayoutParams();

                    if (params != null) {
                        // Hands the params and the dragged view's left and right edges to a.u0,
                        // then sets the params back on the sheet view.
                        sideSheetBehavior.a.u0(params, changedView.getLeft(), changedView.getRight());
                        sheet.setLayoutParams(params);
                    }
                }

                Set callback = sideSheetBehavior.v;

                // With set v empty, only the layout update above runs.
                if (!callback.isEmpty()) {
                    sideSheetBehavior.a.j(left);

                    Iterator iterator = callback.iterator();

                    if (iterator.hasNext()) {
                        throw AnalyticsLogger.unsupported(iterator);
                    }
                }
        }
    }

    @Override
    public final void onReleased(View releasedChild, float xVelocity, float yVelocity) {
        // 3, 4, 5 and 6 match the STATE_EXPANDED, STATE_COLLAPSED, STATE_HIDDEN and
        // STATE_HALF_EXPANDED constants of both sheet behaviors.
        int targetState;

        switch (mode) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;

                // Upward release (negative yVelocity): flag b set gives 3; otherwise a top greater
                // than E gives 6, else 3. For example E 400 and top 520 give 6.
                if (yVelocity < 0.0F) {
                    if (!bottomSheetBehavior.b) {
                        int currentTop = releasedChild.getTop();

                        SystemClock.uptimeMillis();

                        if (currentTop > bottomSheetBehavior.E) {
                            targetState = 6;

                            break;
                        }

                        targetState = 3;

                        break;
                    }

                    targetState = 3;

                    break;
                }

                if (bottomSheetBehavior.I && bottomSheetBehavior.K(releasedChild, yVelocity)) {
                    // A mostly vertical release faster than d goes straight to 5; any other
                    // release on this path is decided by position.
                    if (!(Math.abs(xVelocity) < Math.abs(yVelocity))
                            || !(yVelocity > bottomSheetBehavior.d)) {
                        int currentTop = releasedChild.getTop();

                        int collapseY = bottomSheetBehavior.V;

                        // A top at or above the midpoint of D() and V keeps the sheet open; for
                        // example D() 100 and V 900 give 500, so top 480 stays open while 520
                        // gives 5.
                        if (currentTop <= (bottomSheetBehavior.D() + collapseY) / 2) {
                            // 6 is chosen only when b is unset and the top is at least as close to
                            // E as to D(); a tie goes to 6, anything else to 3.
                            if (!bottomSheetBehavior.b
                                    && Math.abs(releasedChild.getTop() - bottomSheetBehavior.D())
                                    >= Math.abs(releasedChild.getTop() - bottomSheetBehavior.E)) {
                                targetState = 6;

                                break;
                            }

                            targetState = 3;

                            break;
                        }

                        targetState = 5;

                        break;
                    }

                    targetState = 5;

                    break;
                }

                // A release with no vertical speed or that is mostly horizontal is settled by
                // distance to the candidate positions.
                if (yVelocity == 0.0F || Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    int top = releasedChild.getTop();

                    // With flag b, compares distance to D and to G, and a tie picks 4; for example
                    // D 100, G 800 and top 450 give 350 against 350, so 4.
                    if (bottomSheetBehavior.b) {
                        if (Math.abs(top - bottomSheetBehavior.D) >= Math.abs(top - bottomSheetBehavior.G)) {
                            targetState = 4;

                            break;
                        }

                        targetState = 3;

                        break;
                    }

                    int collapseY = bottomSheetBehavior.E;

                    // At or past E: 4 when at least as close to G as to E, else 6; for example E
                    // 400, G 800 and top 500 give 100 against 300, so 6.
                    if (top >= collapseY) {
                        if (Math.abs(top - collapseY) >= Math.abs(top - bottomSheetBehavior.G)) {
                            targetState = 4;

                            break;
                        }

                        targetState = 6;

                        break;
                    }

                    if (top >= Math.abs(top - bottomSheetBehavior.G)) {
                        targetState = 6;

                        break;
                    }

                    targetState = 3;

                    break;
                }

                // A fast downward release not taken by the hiding path: 6 when b is unset and the
                // top is strictly closer to E than to G, else 4.
                if (!bottomSheetBehavior.b
                        && Math.abs(releasedChild.getTop() - bottomSheetBehavior.E)
                        < Math.abs(releasedChild.getTop() - bottomSheetBehavior.G)) {
                    targetState = 6;

                    break;
                }

                targetState = 4;

                break;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;

                // Side sheet: a.G(xVelocity) gives 3; otherwise, when a.p0 holds, 5 is chosen if
                // a.J or a.I returns true and 3 if neither does.
                if (sideSheetBehavior.a.G(xVelocity)) {
                    targetState = 3;
                } else if (sideSheetBehavior.a.p0(releasedChild, xVelocity)) {
                    if (!sideSheetBehavior.a.J(xVelocity, yVelocity)
                            && !sideSheetBehavior.a.I(releasedChild)) {
                        targetState = 3;
                    } else {
                        targetState = 5;
                    }
                } else if (xVelocity == 0.0F || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                    // The nearer of a.t() and a.u() wins, with a tie going to 5; for example t 0,
                    // u 300 and left 150 give 150 against 150, so 5.
                    int currentLeft = releasedChild.getLeft();

                    if (Math.abs(
                            currentLeft - sideSheetBehavior.a.t())
                            < Math.abs(currentLeft - sideSheetBehavior.a.u())) {
                        targetState = 3;
                    } else {
                        targetState = 5;
                    }
                } else {
                    // A fast, mostly horizontal release not claimed by the earlier checks goes to
                    // 5.
                    targetState = 5;
                }
        }

        // The chosen state goes to L on the bottom sheet or z on the side sheet, each with true as
        // the last argument.
        switch (this.mode) {
            case 0:
                ((BottomSheetBehavior) this.sheet).L(releasedChild, targetState, true);
                break;
            default:
                ((SideSheetBehavior) this.sheet).z(releasedChild, targetState, true);
        }
    }

    @Override
    public final boolean tryCapture(int activePointerId, View child) {
        boolean initialResult = true;

        switch (this.mode) {
            case 0:
                BottomSheetBehavior behavior = (BottomSheetBehavior) this.sheet;

                // The bottom sheet refuses capture in state 1 or while d0 is set.
                if (behavior.N == 1 || behavior.d0) {
                    return false;
                }

                // In state 3, pointer b0 is not captured while the view in X can still scroll
                // toward its top.
                if (behavior.N == 3) {
                    if (behavior.b0 == activePointerId) {
                        Reference reference = behavior.X;

                        View scroll = reference != null
                                ? (View) reference.get()
                                : null;

                        if (scroll != null && scroll.canScrollVertically(-1)) {
                            return false;
                        }
                    }
                }

                SystemClock.uptimeMillis();

                Reference viewReference = behavior.W;

                // Only the view held in W can be captured; a null or cleared reference refuses
                // every child.
                if (viewReference == null || viewReference.get() != child) {
                    return false;
                }

                return initialResult;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;

                // Side sheet: state h of 1 refuses, and otherwise only the view held in p is
                // captured.
                if (sideSheetBehavior.h == 1) {
                    return false;
                }

                Reference viewRef = sideSheetBehavior.p;

                if (viewRef == null || viewRef.get() != child) {
                    return false;
                }
        }

        return initialResult;
    }
}
