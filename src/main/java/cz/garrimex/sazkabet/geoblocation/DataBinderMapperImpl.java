/*
 * Maps this module's single layout, fragment_geoblocation, to its generated binding. The static
 * table gives that layout id the local case 1. The single-view getDataBinder checks the root tag
 * before it builds FragmentGeoblocationBindingImpl. The array variant has no cases, so apart from
 * throwing on a missing tag for the registered layout it returns null. collectDependencies adds
 * the androidx base adapters mapper and the core module's mapper.
 */
package cz.garrimex.sazkabet.geoblocation;

import geolocation.GeoblocationLayoutIds;

import geobindings.FragmentGeoblocationBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Read-only after the static block, keyed by layout resource id; an absent key reads as 0.
     */
    private static final SparseIntArray layoutIds;

    static {
        SparseIntArray layouts = new SparseIntArray(1);
        layouts.put(GeoblocationLayoutIds.fragment_geoblocation, 1);
        layoutIds = layouts;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on each call; the core mapper is listed so that the shared core
        // layouts also bind for this module.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cz.garrimex.sazkabet.core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Any layout other than fragment_geoblocation reads 0 here and returns null without
        // reading the tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch(localizedLayoutId) {
                    case  1: {
                        // Only an exact "layout/fragment_geoblocation_0" tag builds the binding;
                        // any other non-null tag throws IllegalArgumentException.
                        if ("layout/fragment_geoblocation_0".equals(tag)) {
                            return new FragmentGeoblocationBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_geoblocation is invalid. Received: " + tag);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // For fragment_geoblocation this is 1, so the first root's tag is still required below,
        // even though no binding is built from an array.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every array call that does not throw ends here, because this module registers no merge
        // layout.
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
