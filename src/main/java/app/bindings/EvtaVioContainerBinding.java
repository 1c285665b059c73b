/*
 * Binds a layout that holds a tab strip and a pager, and accepts an EvtaVioViewModel variable. No
 * value flows from the view model into the views, because executeBindings only clears dirtyFlags.
 * invalidateAll and the all-ones start value make hasPendingBindings report true until that first
 * bind has run. The tab layout and pager are found by id and kept in TabPagerBinding.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.jalvedor.data.BindingTags;
import app.jalvedor.data.ViewIds;
import cz.garrimex.sazkabet.betting.evtavio.container.EvtaVioViewModel;

public class EvtaVioContainerBinding extends TabPagerBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // Both views are found by id, not by tag, at array indices 1 and 2; index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tabLayout, 1);
        sViewsWithIds.put(ViewIds.viewPager, 2);
    }

    public EvtaVioContainerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the tab layout and the pager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // No view is read or written; clearing the flags is what ends the pending state.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit set here; any nonzero value counts as a pending bind.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero observed fields, so no change callback can apply.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingTags.viewModel == variableId) {
            setContainerViewModel((EvtaVioViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Only stores the reference; no dirty bit is set and no rebind is requested.
     */
    public void setContainerViewModel(EvtaVioViewModel viewModel) {
        this.evtavioContainer = viewModel;
    }

    private EvtaVioContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed LiveData slots; only the root's tag is cleared, since the
        // other two views were matched by id.
        super(bindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }
}
