/*
 * Holds typed references to the views of the settled-bets screen, found by
 * ViewDataBinding.mapBindings in one pass over the root. The static tables tell that pass where
 * each view goes. Slots 1 to 3 take the views matched by id, and slot 4 takes the included
 * scroll-to-top layout's own binding. The screen has no variables of its own, so each rebind,
 * pending check and invalidation goes to the included binding.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import resources.LayoutIds;
import commonbinding.IncludeScrollToTopBinding;
import cz.garrimex.sazkabet.R;

/**
 * Binds fragment_settled_bets: the pull-to-refresh list of settled bets, its empty state and the scroll-to-top button.
 */
public class FragmentSettledBetsBinding extends ViewDataBinding {
    /**
     * Sized five to match the count passed to mapBindings. The include is registered under slot 0,
     * the view that contains it, and its binding lands in slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView recyclerSettledBets;
    @NonNull
    public final View groupSettledBetsEmpty;
    @NonNull
    public final IncludeScrollToTopBinding scrollToTop;

    static {
        INCLUDES.setIncludes(0, new String[]{"include_scroll_to_top_button"}, new int[]{4},
                new int[]{LayoutIds.include_scroll_to_top_button});
        // Slots 1 to 3 are fixed by id, and the private constructor reads the same indexes, so a
        // change here must be made there too.
        VIEWS_WITH_IDS.put(R.id.bets_swipe_refresh, 1);
        VIEWS_WITH_IDS.put(R.id.bets_recycler, 2);
        VIEWS_WITH_IDS.put(R.id.bets_empty, 3);
    }

    public FragmentSettledBetsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views by slot; the private
        // constructor only casts them into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentSettledBetsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable fields, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0);
        swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        recyclerSettledBets = (RecyclerView) bindings[2];
        groupSettledBetsEmpty = (View) bindings[3];
        scrollToTop = (IncludeScrollToTopBinding) bindings[4];
        // Registering the include makes it follow this binding's lifecycle owner and rebinds.
        setContainedBinding(scrollToTop);
        // Clears the layout tag on the root before setRootTag stores this binding there, so the
        // view can be traced back to its binding.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The include is the only part with bindings to run.
        ViewDataBinding.executeBindingsOn(scrollToTop);
    }

    @Override
    public boolean hasPendingBindings() {
        // All pending state lives in the included binding.
        return scrollToTop.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        // Marks the include dirty first, so the rebind requested next has work to do.
        scrollToTop.invalidateAll();
        requestRebind();
    }
}
