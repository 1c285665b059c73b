/*
 * Binding for a layout whose root ConstraintLayout holds a RecyclerView located by the contentList
 * id. Setting the item only stores it in the inherited adapterState field. No dirty flag is set,
 * nothing is notified and no rebind is requested. executeBindings writes nothing to the views; it
 * only clears the pending flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import eventitems.CustomMarketsEventItem;
import eventres.BR;
import eventres.ViewIds;

public class ContentRecyclerBinding extends RecyclerBaseBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // mapBindings puts the root in slot 0 and the view with this id in slot 1, which matches
        // the two casts in the private constructor.
        viewsWithIds.put(ViewIds.contentList, 1);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ContentRecyclerBinding(
            DataBindingComponent bindingComponent, @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private ContentRecyclerBinding(
            DataBindingComponent _bindingComponent, View _root, Object[] _bindings
    ) {
        super(_bindingComponent, _root, 0, (androidx.recyclerview.widget.RecyclerView) _bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((CustomMarketsEventItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable CustomMarketsEventItem item) {
        // Nothing here reacts to the new value: no flag, no property notification and no rebind.
        // Whatever reads adapterState must pick it up on its own.
        adapterState = item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // No view here is driven by a variable, so a binding pass only resets the state that
        // hasPendingBindings reports.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
