/*
 * Carries margin layout parameters plus per-child state for a parent layout: a bounds rectangle,
 * an include flag that starts true, a collapsed flag that starts false, and an optional anchor
 * holder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect bounds = new Rect();
    public boolean includeInLayout = true;
    public boolean collapsed = false;
    public BannerViewHolder anchor;

    public ChildLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    /**
     * The cast selects the plain LayoutParams constructor, so only width and height are copied;
     * the source's margins, bounds, flags and anchor are not.
     */
    public ChildLayoutParams(ChildLayoutParams source) {
        super((ViewGroup.LayoutParams) source);
    }

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }

    public ChildLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public ChildLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
