/*
 * Binds a layout whose only mapped view is a root ConstraintLayout to a model set through the item
 * variable. The model is stored but drives no view, so executeBindings only clears the dirty bits
 * that the constructor's invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.sport2.RankOne;
import velderio.BR;

public class EmptyStateItemBinding extends BaseFrameStateBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseViewIds;

    static {
        includedLayouts = null;
        sparseViewIds = null;
    }

    /**
     * Starts at -1 so every bit is set until the first executeBindings; invalidateAll replaces it
     * with 0x2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public EmptyStateItemBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        // Maps the inflated hierarchy into one slot, with index 0 holding the root; no includes or
        // id-only views are listed.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(
                component, view, 1, includedLayouts, sparseViewIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int fieldId, Object variable) {
        // Returns true only for the item id, which tells the caller that the variable belongs to
        // this layout.
        if (BR.item == fieldId) {
            setItemModel((RankOne) variable);
            return true;
        }
        return false;
    }

    public void setItemModel(RankOne item) {
        this.item = item;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private EmptyStateItemBinding(androidx.databinding.DataBindingComponent locator, View view, Object[] bindings) {
        super(locator, view, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

}
