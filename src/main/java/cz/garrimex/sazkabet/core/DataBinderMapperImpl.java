/*
 * Maps layout resource ids to this module's generated binding classes. A static SparseIntArray
 * turns each of six registered layout ids into a local index from 1 to 6. getDataBinder switches
 * on that index and checks the root view's tag against the expected "layout/<name>_0" string
 * before it constructs the binding. An unregistered id yields null, and a registered one with a
 * missing or wrong tag throws. The array variant builds only the two merge layouts, whose bindings
 * take several root views. collectDependencies adds the androidx base adapters mapper alongside
 * this one.
 */
package cz.garrimex.sazkabet.core;

import resources.LayoutIds;

import bindings.BaseAdapterLayoutBindingImpl;
import bindings.BaseLayoutBindingImpl;
import bindings.IncludeScrollToTopButtonBindingImpl;
import bindings.LayoutRetryPopupBindingImpl;
import bindings.MergeErrorLayoutBindingImpl;
import bindings.MergeTransparentLoadingOverlayBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once in the static block and only read afterwards. The key is a layout resource id
     * and the value its local case number; absent keys read as 0.
     */
    private static final SparseIntArray layoutIds;

    static {
        // The capacity of 6 matches the six entries put below.
        SparseIntArray layouts = new SparseIntArray(6);
        layouts.put(LayoutIds.base_adapter_layout, 1);
        layouts.put(LayoutIds.base_layout, 2);
        layouts.put(LayoutIds.include_scroll_to_top_button, 3);
        layouts.put(LayoutIds.layout_retry_popup, 4);
        layouts.put(LayoutIds.merge_error_layout, 5);
        layouts.put(LayoutIds.merge_transparent_loading_overlay, 6);

        layoutIds = layouts;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new one-element list on each call; only the androidx base adapters mapper is
        // listed as a dependency.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so an unregistered layout id fails the
        // check below and the method returns null without reading the tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A registered layout must come with a tagged root; a missing tag throws instead of
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // A view inflated from base_adapter_layout must carry exactly
                    // "layout/base_adapter_layout_0"; any other non-null tag throws
                    // IllegalArgumentException naming the layout. Cases 2 to 6 follow the same
                    // rule.
                    if ("layout/base_adapter_layout_0".equals(tag)) {
                        return new BaseAdapterLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for base_adapter_layout is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/base_layout_0".equals(tag)) {
                        return new BaseLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for base_layout is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/include_scroll_to_top_button_0".equals(tag)) {
                        return new IncludeScrollToTopButtonBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_scroll_to_top_button is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/layout_retry_popup_0".equals(tag)) {
                        return new LayoutRetryPopupBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_retry_popup is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/merge_error_layout_0".equals(tag)) {
                        // The merge bindings take an array of roots, so the single view is wrapped
                        // in a one-element array.
                        return new MergeErrorLayoutBindingImpl(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for merge_error_layout is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/merge_transparent_loading_overlay_0".equals(tag)) {
                        return new MergeTransparentLoadingOverlayBindingImpl(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for merge_transparent_loading_overlay is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so the views[0] below is never out
        // of range.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root's tag is checked; the other views are passed through unchecked.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only cases 5 and 6 are handled here; layouts mapped to 1 to 4 pass the tag check and
            // then fall out of the switch, returning null.
            switch (localizedLayoutId) {
                case 5: {
                    if ("layout/merge_error_layout_0".equals(tag)) {
                        return new MergeErrorLayoutBindingImpl(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for merge_error_layout is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/merge_transparent_loading_overlay_0".equals(tag)) {
                        return new MergeTransparentLoadingOverlayBindingImpl(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for merge_transparent_loading_overlay is invalid. Received: " + tag);
                }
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
