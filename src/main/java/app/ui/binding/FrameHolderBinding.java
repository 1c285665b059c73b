/*
 * Concrete binding for a layout whose only bound view is a root FrameLayout; it holds a RankFour
 * item set through the item variable. No expression reads the item, so executeBindings only clears
 * the dirty flag. invalidateAll sets bit 0x2 and requests a rebind, and hasPendingBindings reports
 * whether that flag remains.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.sport2.RankFour;
import velderio.BR;

public class FrameHolderBinding extends BaseFrameBinding2  {

    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1;

    public FrameHolderBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot for the root; includes and viewIdMap are null, so views are not found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }
    private FrameHolderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots: nothing is observed and onFieldChange returns false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((RankFour) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item only; no dirty bit is set and no rebind is requested.
     */
    public void setItem(RankFour item) {
        this.item = item;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
            return false;
    }

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = null;

}
