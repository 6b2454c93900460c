// Stand-in for the mapper of the data binding adapters library (not served): that library has
// no layouts, so it binds none.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import unnamed.BindingMapper;
import unnamed.RebindHolder;

public class DataBinderMapperImpl extends BindingMapper {
    @Override
    public RebindHolder getDataBinder(int layoutId, View view) {
        return null;
    }

    @Override
    public RebindHolder getDataBinder(View[] views, int layoutId) {
        return null;
    }
}
