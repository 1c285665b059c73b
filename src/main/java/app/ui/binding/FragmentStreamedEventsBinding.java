/*
 * Passes the scroll-to-top include and the list to the AbstractListBinding superclass, which also
 * supplies errorLayout; slot 2's error include is kept here as stateLayout. Two inputs reach
 * stateLayout. setEventDetails stores the error presentation in the superclass's
 * mErrorPresentation and forwards it. setViewModel stores the view model in mViewModel and
 * forwards it. Invalidation, pending checks and execution cascade to errorLayout and stateLayout
 * only.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewstate.ErrorPresentation;
import commonbinding.ErrorLayoutBinding;
import commonbinding.IncludeScrollToTopBinding;
import eventlist.StreamedEventsViewModel;
import resources.LayoutIds;
import velderio.BR;

/**
 * Binds fragment_streamed_events: the streamed events, the scroll-to-top button and the error
 * layout, which shows the view model's state as the error presentation maps it. Slots: 0 root,
 * 1 scroll-to-top include, 2 error include, 3 list.
 */
public class FragmentStreamedEventsBinding extends AbstractListBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0,
                new String[]{"include_scroll_to_top_button", "merge_error_layout"},
                new int[]{1, 2},
                new int[]{LayoutIds.include_scroll_to_top_button, LayoutIds.merge_error_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(events.ViewIds.recyclerView, 3);
    }

    @NonNull
    private final ErrorLayoutBinding stateLayout;

    public FragmentStreamedEventsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentStreamedEventsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (IncludeScrollToTopBinding) bindings[1], (RecyclerView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // errorLayout is the superclass field. It is linked before stateLayout is assigned, so
        // both includes route their rebind requests through this binding.
        setContainedBinding(errorLayout);
        this.stateLayout = (ErrorLayoutBinding) bindings[2];
        setContainedBinding(stateLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEventDetails(@Nullable ErrorPresentation eventDetails) {
        // This method is the only way to reach the presentation, since setVariable does not route
        // an ErrorPresentation. The value is stored and forwarded without marking this binding
        // dirty.
        mErrorPresentation = eventDetails;
        stateLayout.setErrorPresentation(eventDetails);
    }

    public void setViewModel(@Nullable StreamedEventsViewModel viewModel) {
        mViewModel = viewModel;
        stateLayout.setViewModel(viewModel);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only a StreamedEventsViewModel is accepted. Null or any other type under this id returns
        // false and leaves mViewModel unchanged.
        if (BR.viewModel == variableId && variable instanceof StreamedEventsViewModel) {
            setViewModel((StreamedEventsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // This also runs from the constructor, after stateLayout is assigned, because it
        // dereferences both includes.
        errorLayout.invalidateAll();
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return errorLayout.hasPendingBindings() || stateLayout.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(errorLayout);
        executeBindingsOn(stateLayout);
    }
}
