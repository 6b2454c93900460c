// Stand-in for the data binding runtime's DataBinderMapper: finds the binding class of a layout
// from its id and the tag of the inflated root.
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class BindingMapper {
    public abstract RebindHolder getDataBinder(int layoutId, View view);

    public abstract RebindHolder getDataBinder(View[] views, int layoutId);

    /** Mappers of the libraries this module depends on. */
    public List<BindingMapper> createMappers() {
        return Collections.emptyList();
    }
}
