/*
 * Binds a layout whose root is a single frame layout, with one variable holding a spacer item. No
 * view reads that variable. Binding work therefore comes down to the dirty-flag bookkeeping:
 * invalidateAll sets a flag and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.league.list.SpacerItem;
import app.velderio.BR;

public class FrameBinding extends BaseFrameBinding {

    /**
     * Null because the layout has no includes and no views found by id, only the root.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    private static final SparseIntArray viewsWithIds =
            null;
    // views
    @NonNull
    private final FrameLayout frameRoot;
    // dirty flag
    private long dirtyFlags = -1L;


    public FrameBinding(DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the root and fills a one-slot array; slot 0 is the frame layout
        // itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                includedLayouts, viewsWithIds));
    }

    private FrameBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frameRoot = (FrameLayout) bindings[0];
        // Clearing the tag drops the binding's lookup marker so the view's tag is free for other
        // use.
        this.frameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; any non-zero value is enough for
                // hasPendingBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((SpacerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(SpacerItem Data) {
        // Only stores the value; no dirty bit or rebind is requested, and executeBindings writes
        // no view from it.
        this.data = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change callback can
        // mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
