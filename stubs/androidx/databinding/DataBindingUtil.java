// Stand-in for the data binding runtime's DataBindingUtil (databinding-runtime is not served):
// inflates a layout and returns its binding, through the app's BindingUtil.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public class DataBindingUtil {
    public static <T extends RebindHolder> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return BindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }
}
