/*
 * Collects four slots with mapBindings, links the two includes as contained bindings, and exposes
 * the list for the fragment to fill. The viewModel variable is routed by its runtime type. An
 * ErrorPresentation is stored and forwarded to the error include as its presentation. A
 * ViewStateSource is forwarded to the include as its view model and is not stored here. Nothing
 * else is bound, so invalidation, pending checks and execution only cascade to the scroll-to-top
 * and error includes.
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
import app.viewstate.ViewStateSource;
import commonbinding.ErrorLayoutBinding;
import commonbinding.IncludeScrollToTopBinding;
import resources.LayoutIds;
import velderio.BR;

/**
 * Binds fragment_live_events: one sport's live events, the scroll-to-top button and the error
 * layout, which shows the view model's error as the error presentation (the viewModel property)
 * maps it. Slots: 0 root, 1 scroll-to-top include, 2 error include, 3 list.
 */
public class FragmentLiveEventsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Both includes sit inside root slot 0 and take slots 1 and 2; the list's id maps to slot
        // 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0,
                new String[]{"include_scroll_to_top_button", "merge_error_layout"},
                new int[]{1, 2},
                new int[]{LayoutIds.include_scroll_to_top_button, LayoutIds.merge_error_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(cz.garrimex.sazkabet.R.id.recyclerLiveEvents, 3);
    }

    @NonNull
    public final RecyclerView recyclerLiveEvents;
    @NonNull
    public final IncludeScrollToTopBinding scrollToTopBinding;
    @NonNull
    private final ErrorLayoutBinding errorLayout;
    /**
     * Holds only a value given as an ErrorPresentation; a ViewStateSource passed under the same id
     * leaves it unchanged.
     */
    @Nullable
    private ErrorPresentation viewModel;

    public FragmentLiveEventsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentLiveEventsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.scrollToTopBinding = (IncludeScrollToTopBinding) bindings[1];
        setContainedBinding(scrollToTopBinding);
        this.errorLayout = (ErrorLayoutBinding) bindings[2];
        setContainedBinding(errorLayout);
        this.recyclerLiveEvents = (RecyclerView) bindings[3];
        setRootTag(root);
        // Runs last, once both includes are assigned, because invalidateAll calls into them.
        invalidateAll();
    }

    @Nullable
    public ErrorPresentation getViewModel() {
        return viewModel;
    }

    /**
     * Stores the value and passes it on at once, without marking this binding dirty; null is
     * passed on as is.
     */
    public void setViewModel(@Nullable ErrorPresentation viewModel) {
        this.viewModel = viewModel;
        errorLayout.setErrorPresentation(viewModel);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An object of both types only takes this first branch. Null fails both checks, so
        // setVariable(BR.viewModel, null) returns false and changes nothing.
        if (BR.viewModel == variableId && variable instanceof ErrorPresentation) {
            setViewModel((ErrorPresentation) variable);
            return true;
        }
        if (BR.viewModel == variableId && variable instanceof ViewStateSource) {
            errorLayout.setViewModel((ViewStateSource) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        scrollToTopBinding.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return scrollToTopBinding.hasPendingBindings() || errorLayout.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(scrollToTopBinding);
        executeBindingsOn(errorLayout);
    }
}
