/*
 * Lets subclasses configure a StaticLayout.Builder for a TextView, and reads the view's
 * horizontal-scrolling flag by reflection. The result is cast to Boolean and unboxed, so a null
 * would throw.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public abstract class TextViewHelper {
    public boolean isHorizontallyScrolling(TextView textView) {
        return (Boolean) ReflectionHelper.invokeMethod("getHorizontallyScrolling", textView, Boolean.FALSE);
    }

    public abstract void configureBuilder(StaticLayout.Builder builder, TextView textView);
}
