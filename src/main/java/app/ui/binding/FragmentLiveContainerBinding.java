/*
 * Hands most views to the EventsContainerBinding superclass, which also holds headerLayout and the
 * view model fields; this class keeps only the error include. The single viewModel variable is
 * routed by its runtime type. An ErrorPresentation is kept in mViewModel and passed to the error
 * include. A LiveContainerViewModel is kept in mLiveViewModel and passed to both the header and
 * error includes. The layout binds no expressions itself, so invalidation, pending checks and
 * execution cascade to those two includes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.viewstate.ErrorPresentation;
import commonbinding.ErrorLayoutBinding;
import commonbinding.IncludeRetryPopupBinding;
import cz.garrimex.sazkabet.velderio.events.list.live.LiveContainerViewModel;
import resources.LayoutIds;
import velderio.BR;

/**
 * Binds fragment_live_container: the strip of sport tabs over the pager of live lists, the retry
 * popup and the error layout, both bound to the live container's view model. Slots: 0 root,
 * 1 retry popup include, 2 error include, 3 tab strip, 4 tabs, 5 pager.
 */
public class FragmentLiveContainerBinding extends EventsContainerBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0,
                new String[]{"layout_retry_popup", "merge_error_layout"},
                new int[]{1, 2},
                new int[]{LayoutIds.layout_retry_popup, LayoutIds.merge_error_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(cz.garrimex.sazkabet.R.id.liveTabsScroll, 3);
        VIEWS_WITH_IDS.put(cz.garrimex.sazkabet.R.id.liveTabs, 4);
        VIEWS_WITH_IDS.put(cz.garrimex.sazkabet.R.id.livePager, 5);
    }

    @NonNull
    private final ErrorLayoutBinding errorLayout;

    public FragmentLiveContainerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentLiveContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 5 and the retry popup include from slot 1 go to the superclass, and null
        // fills its other view parameters.
        super(bindingComponent, root, 0, null, (HorizontalScrollView) bindings[3], null, null,
                (IncludeRetryPopupBinding) bindings[1], (TabLayout) bindings[4], null, null, null,
                (ViewPager2) bindings[5], null);
        ((View) bindings[0]).setTag(null);
        // headerLayout comes from the superclass, which has been constructed by this point.
        // setContainedBinding makes the include's rebind requests run through this binding.
        setContainedBinding(headerLayout);
        this.errorLayout = (ErrorLayoutBinding) bindings[2];
        setContainedBinding(errorLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public ErrorPresentation getViewModel() {
        return mViewModel;
    }

    @Override
    public void setViewModel(@Nullable ErrorPresentation viewModel) {
        mViewModel = viewModel;
        errorLayout.setErrorPresentation(viewModel);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // ErrorPresentation is tested first, so an object of both types only takes this branch. A
        // null variable matches neither check, and the method returns false.
        if (BR.viewModel == variableId && variable instanceof ErrorPresentation) {
            setViewModel((ErrorPresentation) variable);
            return true;
        }
        if (BR.viewModel == variableId && variable instanceof LiveContainerViewModel) {
            mLiveViewModel = (LiveContainerViewModel) variable;
            headerLayout.setViewModel(mLiveViewModel);
            errorLayout.setViewModel(mLiveViewModel);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Both includes are invalidated before this binding asks for a rebind. This also runs from
        // the constructor, so both include fields must already be set by then.
        headerLayout.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return headerLayout.hasPendingBindings() || errorLayout.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(headerLayout);
        executeBindingsOn(errorLayout);
    }
}
