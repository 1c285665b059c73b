/*
 * Shows a custom market item's name on the chip that is the layout's root. setChipData, reached
 * directly or through setVariable with BR.item, stores the item in the inherited mChipData, sets a
 * dirty bit and requests a rebind. executeBindings then clears the flags and writes the name.
 * invalidateAll forces the same write without a new item.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.chip.Chip;

import app.filter2.CustomMarketFilterItem;
import velderio.BR;

/**
 * Binds item_filter_custom_market: a chip with the typed market name. The chip is the root.
 */
public class ItemFilterCustomMarketBinding extends ChipSelectionBinding {
    /**
     * Starts at -1 with all bits set, so hasPendingBindings is true before the first pass. Bit 0x1
     * marks a new item and 0x2 a full invalidation.
     */
    private long dirtyFlags = -1L;

    public ItemFilterCustomMarketBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, (Chip) root);
        root.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2 and schedules the first bind.
        invalidateAll();
    }

    public void setChipData(@Nullable CustomMarketFilterItem chipData) {
        mChipData = chipData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            // A null variable is passed on as well; the next pass then clears the chip text.
            setChipData((CustomMarketFilterItem) variable);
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
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Every pass rewrites the text, whichever bits were set. A null item gives null text.
        chip.setText(mChipData != null ? mChipData.getName() : null);
    }
}
