/*
 * Binds a SportChip to a Material Chip, so that the chip's checked state, text and icon follow the
 * item's selected flag, sport name and label. setItem marks bit 0x1 in dirtyFlags and requests a
 * rebind. executeBindings then snapshots the flags and writes all three properties, loading the
 * icon through the component's ImageLoader.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import app.image2.ImageLoader;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.content.ContextCompat;
import eventitems.OutlinedSportIcon;
import eventitems.SportChip;
import eventres.BR;
import eventres.ColorIds;

public class ChipItemBinding extends AbstractChipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Bit 0x1 means the item changed and 0x2 means a full invalidation. Starting at -1 sets every
     * bit, so the first pass binds everything.
     */
    private long dirtyFlags = -1L;

    public ChipItemBinding(
            DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // mapBindings fills a one-slot array whose index 0 is the root Chip, which the private
        // constructor casts and passes up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped. That is harmless because
            // 0x2 falls under the same 0x3 mask in executeBindings, so a full pass still happens.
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
            setItem((SportChip) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable SportChip item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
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
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setItem that arrives during binding
            // leaves a fresh flag for the next pass instead of being lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        SportChip sportChip = this.item;

        OutlinedSportIcon labelLocal = null;
        boolean boxedBooleanLocal = false;
        String title = null;

        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // With a null item the defaults are written: the chip is unchecked, its text becomes
            // null, and the loader receives a null label.
            if (sportChip != null) {
                title = sportChip.getSportName();
                labelLocal = sportChip.getLabel();
                boxedBooleanLocal = sportChip.getSelected();
            }
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.chip, boxedBooleanLocal);
            TextViewBindingAdapter.setText(this.chip, title);
            ImageLoader imageLoader = mBindingComponent.getImageLoader();
            imageLoader.loadChipIcon(
                    chip,
                    labelLocal,
                    ContextCompat.getDrawable(chip.getContext(), ColorIds.colorIconPrimary)
            );
        }
    }

    private ChipItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0, (Chip) _bindings[0]);
        // Fails at construction if no binding component is given, because executeBindings asks
        // that component for the ImageLoader.
        ensureBindingComponentIsNotNull(ImageLoader.class);
        this.chip.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
}
