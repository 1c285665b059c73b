/*
 * Collects five slots with mapBindings, links the two includes as contained bindings, and exposes
 * the chip ComposeView and the list for the fragment to set up. The error include gets two
 * separate inputs. setErrorPresentation stores the presentation and forwards it. The viewModel
 * variable is only forwarded as a ViewStateSource and is never stored. With no expressions of its
 * own, the binding cascades invalidation, pending checks and execution to both includes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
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
 * Binds fragment_trending: the filter chips, the list of top events or leagues, its scroll-to-top
 * button and the error layout, which shows the view model's error as the error presentation maps
 * it. Slots: 0 root, 1 scroll-to-top include, 2 error include, 3 chips, 4 list.
 */
public class FragmentTrendingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Capacity 5 matches the slot count passed to mapBindings: the root, two includes and two
        // id-mapped views.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0,
                new String[]{"include_scroll_to_top_button", "merge_error_layout"},
                new int[]{1, 2},
                new int[]{LayoutIds.include_scroll_to_top_button, LayoutIds.merge_error_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(cz.garrimex.sazkabet.R.id.composeTrendingChips, 3);
        VIEWS_WITH_IDS.put(cz.garrimex.sazkabet.R.id.recyclerTrendingContent, 4);
    }

    @NonNull
    public final ComposeView composeTrendingChips;
    @NonNull
    public final RecyclerView recyclerTrendingContent;
    @NonNull
    public final IncludeScrollToTopBinding includedScrollToTop;
    @NonNull
    private final ErrorLayoutBinding errorLayout;
    /**
     * Set only through setErrorPresentation; setVariable never touches it.
     */
    @Nullable
    private ErrorPresentation errorPresentation;

    public FragmentTrendingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentTrendingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.includedScrollToTop = (IncludeScrollToTopBinding) bindings[1];
        setContainedBinding(includedScrollToTop);
        this.errorLayout = (ErrorLayoutBinding) bindings[2];
        setContainedBinding(errorLayout);
        this.composeTrendingChips = (ComposeView) bindings[3];
        this.recyclerTrendingContent = (RecyclerView) bindings[4];
        setRootTag(root);
        // invalidateAll calls into both includes, so it has to follow their assignment.
        invalidateAll();
    }

    @Nullable
    public ErrorPresentation getErrorPresentation() {
        return errorPresentation;
    }

    public void setErrorPresentation(@Nullable ErrorPresentation errorPresentation) {
        this.errorPresentation = errorPresentation;
        // Forwarded at once, without marking this binding dirty, so the include receives the value
        // immediately.
        errorLayout.setErrorPresentation(errorPresentation);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every value under this id is cast to ViewStateSource, null included, and handed to the
        // error include without being kept here.
        if (BR.viewModel == variableId) {
            errorLayout.setViewModel((ViewStateSource) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        includedScrollToTop.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while either include still has bindings to run.
        return includedScrollToTop.hasPendingBindings() || errorLayout.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Scroll-to-top runs before the error layout, and each include runs its own pending
        // bindings.
        executeBindingsOn(includedScrollToTop);
        executeBindingsOn(errorLayout);
    }
}
