// Stand-in for the data binding runtime's ViewDataBinding under the second name that some
// generated classes use; all the work is in RebindHolder.
package unnamed;

import android.view.View;

public abstract class ViewDataBinding extends RebindHolder {
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
