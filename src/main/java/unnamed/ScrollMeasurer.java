package unnamed;

import android.view.View;
import android.widget.ScrollView;

/**
 * Class for measuring the height (in pixels) of scroll views and other views.
 */
public final class ScrollMeasurer {

  public View view;
  public boolean enabled;
  public int offset;

  /**
   * Measure the height of the view.
   *
   * @return 0 if the view is gone; for a ScrollView its vertical padding plus the
   *     measured height of its first child; otherwise the view's measured height
   */
  public final int measureHeight() {
    // view must be set before this is called.
    View v = view;
    if (v.getVisibility() == View.GONE) {
      return 0;
    }
    if (v instanceof ScrollView) {
      ScrollView scrollView = (ScrollView) v;

      // The child gives the full content height, which the scroll view's own measured height would
      // clip. A ScrollView with no child makes this throw.
      int size = scrollView.getPaddingBottom() + scrollView.getPaddingTop();
      View child = scrollView.getChildAt(0);
      return size + child.getMeasuredHeight();
    } else {
      return v.getMeasuredHeight();
    }
  }
}
