// Stand-in for the data binding runtime's merged mapper (MergedDataBinderMapper, which the data
// binding compiler generates for the app): it asks the app's mapper, and the mappers that one
// names, for the binding of a layout. Like the runtime's feature mappers, the app's mapper is
// loaded by name.
package androidx.databinding;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingMapper;
import unnamed.RebindHolder;

public class DataBinderMapperImpl {
    private final List<BindingMapper> mMappers = new ArrayList<>();

    private static final String APP_MAPPER = "com.zenrovia.whiteboard.DataBinderMapperImpl";

    public DataBinderMapperImpl() {
        try {
            addMapper((BindingMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            Log.w("DataBinderMapperImpl", "No data binding mapper " + APP_MAPPER, e);
        }
    }

    private void addMapper(BindingMapper mapper) {
        for (BindingMapper existing : mMappers) {
            if (existing.getClass() == mapper.getClass()) {
                return;
            }
        }
        mMappers.add(mapper);
        for (BindingMapper dependency : mapper.createMappers()) {
            addMapper(dependency);
        }
    }

    /** The binding of a layout inflated with a single root. */
    public RebindHolder b(int layoutId, View view) {
        for (BindingMapper mapper : mMappers) {
            RebindHolder binding = mapper.getDataBinder(layoutId, view);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    /** The binding of a layout whose roots were added to a parent. */
    public RebindHolder c(View[] views, int layoutId) {
        for (BindingMapper mapper : mMappers) {
            RebindHolder binding = mapper.getDataBinder(views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
