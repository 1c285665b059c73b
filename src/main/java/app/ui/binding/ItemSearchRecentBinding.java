/*
 * Binds the recent searches row. mapBindings returns three views: the root layout, the clear
 * button and the list. The button and list go to the base class's public fields, where other code
 * attaches behaviour and data. No variable is bound, so the dirty flag only makes
 * hasPendingBindings true until the first pass clears it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds item_search_recent, the recent searches row: the clear button and the list of recent
 * queries, which its view holder fills. No variables.
 */
public class ItemSearchRecentBinding extends RecentSearchesBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ItemSearchRecentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the ConstraintLayout root, 1 the clear TextView and 2 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemSearchRecentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor assigns clearAll and recentList, so their tags can be cleared right
        // after.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearAll.setTag(null);
        this.recentList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists, since no variable can set another.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to write, so the pass only clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
