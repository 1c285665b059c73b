/*
 * Hands the cell's four views to the BitmapDrawables superclass and binds only the percentage text
 * here; the bar, title and label layout are set elsewhere. setVariable stores the item, sets bit
 * 0x1 and requests a rebind. invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the lock before binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.betting2.BettingRatio;
import databinding.BitmapDrawables;
import cz.garrimex.sazkabet.R;
import velderio.BR;

/**
 * Binds item_betting_ratio, one betting-ratio cell: its percentage in both value labels (the
 * adapter shows one of them) and the bar, title and label layout the adapter sets.
 */
public class ItemBettingRatioBinding extends BitmapDrawables {
    @NonNull
    private final ConstraintLayout rootLayout;
    private BettingRatio mItem;
    // 0x1 item, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public ItemBettingRatioBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemBettingRatioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 1 as a plain View and slots 4, 2 and 3 as text views, and
        // exposes them as the fields used below.
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewRatioValue.setTag(null);
        this.textRatioTitle.setTag(null);
        this.textRatioValueTop.setTag(null);
        this.textRatioValueBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them, so the constructor's call drops the
            // initial -1 and leaves only the invalidate-all bit.
            mDirtyFlags = 0x2L;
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
        if (BR.item == variableId) {
            this.mItem = (BettingRatio) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BettingRatio item = mItem;
        // Mask 0x3 covers both bits. 0x1 from setVariable or 0x2 from invalidateAll each give a
        // nonzero result and rebind the labels; 0 means nothing changed.
        if ((dirtyFlags & 0x3L) != 0) {
            // Both labels get the same formatted string, and a null item gives null text for both.
            String percentage = item != null
                    ? getRoot().getContext().getString(R.string.betting_ratio_percentage, item.getPercentage())
                    : null;
            TextViewBindingAdapter.setText(textRatioValueTop, percentage);
            TextViewBindingAdapter.setText(textRatioValueBottom, percentage);
        }
    }
}
