/*
 * Passes the recycler at slot 1 to the RecyclerBaseBinding superclass and keeps the root frame
 * here. The layout has no includes or id-mapped views, so mapBindings gets null tables. The dirty
 * flags only track whether a rebind is pending, because executeBindings binds nothing and just
 * clears them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds fragment_live_scoreboard, the live scoreboard's grid; its fragment fills the list. No
 * variables.
 */
public class FragmentLiveScoreboardBinding extends RecyclerBaseBinding {
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x1.
     * hasPendingBindings stays true until executeBindings resets the flags to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentLiveScoreboardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentLiveScoreboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
