/*
 * Binds a selectable market to a single text view. The market's name becomes the text and its
 * selected state becomes the view's selected flag. setItemState sets bit 1 and invalidateAll sets
 * bit 2, and executeBindings applies both properties whenever either bit is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import eventitems.SelectableCustomMarket;
import app.eventdetail.BR;

public class SelectableTextBinding extends SelectableTextBaseBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray SPARSE_IDS;
    private long mDirtyFlags;

    public SelectableTextBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // One slot, holding the text view.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, INCLUDES, SPARSE_IDS));
    }

    private SelectableTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // No observable slots, so changes inside the market object are only picked up when the
        // item is set again.
        super(dataBindingComponent, view, 0, (TextView)boundViews[0]);
        this.mDirtyFlags = -1L;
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
        // Only the item variable is accepted; any other id returns false.
        if (BR.item == variableId) {
            this.setItemState((SelectableCustomMarket)object);
            return true;
        }
        return false;
    }

    /**
     * A null item clears the text and unselects the view on the next pass.
     */
    public void setItemState(@Nullable SelectableCustomMarket selectableCustomMarket) {
        this.itemState = selectableCustomMarket;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String name;
        boolean selected;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SelectableCustomMarket selectableCustomMarket = this.itemState;
        selected = false;
        name = null;
        // With a null item, both values keep their defaults: a null name and false.
        if ((dirtyFlags & 3L) != 0L && selectableCustomMarket != null) {
            name = selectableCustomMarket.getName();
            selected = selectableCustomMarket.isSelected();
        }
        if ((dirtyFlags & 3L) != 0L) {
            // setSelected changes the view's selected state, so selector drawables and colors on
            // the view follow the market.
            this.textView.setSelected(selected);
            TextViewBindingAdapter.setText(this.textView, name);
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
            // Bit 2 forces the next pass to apply the item, whatever else changed.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    static {
        INCLUDES = null;
        SPARSE_IDS = null;
    }
}
