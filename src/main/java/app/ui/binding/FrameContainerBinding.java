/*
 * Concrete binding for a layout whose only bound view is a root FrameLayout; it accepts a
 * RankThree item through the item variable. The item goes into the inherited content field and no
 * expression reads it, so executeBindings only clears the dirty flag. invalidateAll sets bit 0x2
 * and requests a rebind, and hasPendingBindings reports whether that flag is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.sport2.RankThree;
import velderio.BR;

public class FrameContainerBinding extends BaseContentBinding  {

    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1;

    public FrameContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot for the root; there are no includes and no views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }
    private FrameContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots: nothing is observed, so onFieldChange returns false.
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
        // Only BR.item is accepted; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((RankThree) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item without marking a dirty bit or requesting a rebind, so this call does not
     * refresh any view.
     */
    public void setItem(RankThree item) {
        this.content = item;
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
