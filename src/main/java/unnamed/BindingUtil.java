/*
 * Turns inflated layouts into RebindHolder bindings through one shared DataBinderMapperImpl.
 * inflate and bindActivity work out which children a layout added to a parent and pass them to
 * bindRange. bindRange binds a single new view with mapper.b and several views with mapper.c.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

public abstract class BindingUtil {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends RebindHolder> T inflate(LayoutInflater inflater, int layoutRes, ViewGroup root, boolean attachToRoot) {
        // The child count is taken before inflating so that only views added by this inflate are
        // bound; when not attaching, the inflated view itself is bound.
        final boolean isRoot = root != null && attachToRoot;
        final int startChild = isRoot ? root.getChildCount() : 0;
        final View view = inflater.inflate(layoutRes, root, attachToRoot);

        return (T) (isRoot ? bindRange(root, startChild, layoutRes) : mapper.b(layoutRes, view));
    }

    @SuppressWarnings("unchecked")
    public static <T extends RebindHolder> T bindActivity(Activity activity, int layoutRes) {
        // After setContentView the content frame holds only this layout, so binding starts at
        // child 0.
        activity.setContentView(layoutRes);
        final View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return (T) bindRange((ViewGroup) contentView, 0, layoutRes);
    }

    public static RebindHolder bindRange(ViewGroup root, int startChild, int layoutResId) {
        final int count = root.getChildCount() - startChild;
        // Example: root has 2 children and inflate adds 1, so count is 1 and the child at index 2
        // is bound alone; if it adds 3, children 2 to 4 are collected into an array.
        return count == 1
                ? mapper.b(layoutResId, root.getChildAt(startChild + (count - 1)))
                : mapper.c(collectChildViews(root, count, startChild), layoutResId);
    }

    private static View[] collectChildViews(ViewGroup root, int count, int startChild) {
        final View[] views = new View[count];
        for(int i = 0; i < count; i++) {
            views[i] = root.getChildAt(startChild + i);
        }
        return views;
    }
}
