/*
 * Holds a private text view and accepts a detail item through the item variable. setDetail only
 * stores the item, and executeBindings only clears the pending bits, so neither writes anything
 * into the text view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.belbevex.SportOrderToppedEmptyItem;
import app.eventdetail.BR;

public class SingleTextBinding extends SingleTextBaseBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray SPARSE_IDS;
    @NonNull
    private final TextView textView;
    private long mDirtyFlags;

    public SingleTextBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // One slot, holding the text view.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, INCLUDES, SPARSE_IDS));
    }

    private SingleTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // No observable slots.
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        this.textView = (TextView)boundViews[0];
        this.textView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        if (BR.item == variableId) {
            // Only the item variable is accepted. The value is cast, so an object of another type
            // fails with ClassCastException.
            this.setDetail((SportOrderToppedEmptyItem)object);
            return true;
        }
        return false;
    }

    public void setDetail(@Nullable SportOrderToppedEmptyItem sportOrderToppedEmptyItem) {
        // Sets no dirty bit and requests no rebind, so storing an item leaves both the view and
        // hasPendingBindings unchanged.
        this.detail = sportOrderToppedEmptyItem;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes hasPendingBindings return true until the next executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    static {
        INCLUDES = null;
        SPARSE_IDS = null;
    }
}
