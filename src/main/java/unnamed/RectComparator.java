/*
 * Orders views by their bounds, reading each pair's rectangles into two reusable Rect fields. The
 * reversed flag flips only the left and right comparisons.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

public final class RectComparator implements Comparator {
    public final boolean reversed;
    /**
     * topRect receives the first argument's bounds and bottomRect the second's. Both are
     * overwritten by every compare, so one instance must not serve concurrent sorts.
     */
    public final Rect bottomRect = new Rect();
    public final Rect topRect = new Rect();
    public final GzipByteCodec parent;

    public RectComparator(boolean reversed, GzipByteCodec parent) {
        this.reversed = reversed;
        this.parent = parent;
    }

    // Orders by top, then left (mirrored when reversed), then bottom, then right (mirrored when reversed).
    @Override
    public final int compare(Object obj1, Object obj2) {
        parent.getClass();
        ViewBounds bounds1 = (ViewBounds) obj1;
        bounds1.getBounds(topRect);
        ((ViewBounds) obj2).getBounds(bottomRect);
        int firstTop = topRect.top;
        Rect rect = bottomRect;
        int secondTop = rect.top;
        if (firstTop < secondTop) {
            return -1;
        }
        if (firstTop > secondTop) {
            return 1;
        }
        int firstLeft = topRect.left;
        int secondLeft = rect.left;
        // Example: equal tops with lefts 10 and 20. When not reversed this returns -1 and the left
        // view sorts first; when reversed it returns 1 and the right view sorts first.
        if (firstLeft < secondLeft) {
            return reversed ? 1 : -1;
        }
        if (firstLeft > secondLeft) {
            return reversed ? -1 : 1;
        }
        int firstBottom = topRect.bottom;
        int secondBottom = rect.bottom;
        if (firstBottom < secondBottom) {
            return -1;
        }
        if (firstBottom > secondBottom) {
            return 1;
        }
        int firstRight = topRect.right;
        int secondRight = rect.right;
        if (firstRight < secondRight) {
            return reversed ? 1 : -1;
        }
        if (firstRight > secondRight) {
            return reversed ? -1 : 1;
        }
        return 0;
    }

}
