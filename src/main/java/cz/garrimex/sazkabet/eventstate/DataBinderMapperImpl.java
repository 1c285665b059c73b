/*
 * Serves as the data-binding mapper for a module that registers no layouts of its own. Its layout
 * table is empty, so both getDataBinder methods return null for every layout id without reading a
 * tag. Its only working part is collectDependencies, which lists the androidx base adapters mapper
 * and the core module's mapper, where the shared core layouts are bound.
 */
package cz.garrimex.sazkabet.eventstate;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseIntArray layoutIds;

    static {
        // Empty with capacity 0, so every get below returns 0.
        layoutIds = new SparseIntArray(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on each call; the core mapper is included so that the bindings
        // registered in core are reachable from this module.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cz.garrimex.sazkabet.core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Never true with the empty table, so the tag check below does not run.
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup; any other array also ends in null,
        // because the table is empty.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The screens inflate their bindings by layout id; no binding of this module is looked up
        // by its root tag alone.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No variable names are kept for the BR ids.
        return null;
    }
}
