/*
 * Shows a league name in a row's title. setItem stores the LeagueNameText, sets bit 0x1 and
 * requests a rebind. executeBindings resolves the text against the root view's Context and writes
 * it to titleView. invalidateAll sets 0x2, so a full pass runs even without a new item.
 * hasPendingBindings reports any set bit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.text2.LeagueNameText;
import velderio.BR;

/**
 * Binds item_league: a league row showing the league's name. Slots: 0 the row, 1 the name.
 */
public class ItemLeagueBinding extends ViewDataBinding {
    @NonNull
    public final View rowView;
    @NonNull
    public final TextView titleView;
    @Nullable
    private LeagueNameText item;
    /**
     * -1 until invalidateAll in the constructor sets it to 0x2. 0x1 marks a new item.
     */
    private long dirtyFlags = -1L;

    public ItemLeagueBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the inflated layout's views by slot index. Two slots are asked for:
        // 0 the row and 1 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemLeagueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rowView = (View) bindings[0];
        // Tags are cleared on both views before setRootTag records this binding on the root.
        this.rowView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public LeagueNameText getItem() {
        return item;
    }

    public void setItem(@Nullable LeagueNameText item) {
        this.item = item;
        synchronized (this) {
            // ORs the bit in so a pending invalidation (0x2) is kept. For example, 0x2 | 0x1 gives
            // 0x3.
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
        // Accepts only null or a LeagueNameText. Any other value returns false, leaving the item
        // unchanged.
        if (BR.item == variableId && (variable == null || variable instanceof LeagueNameText)) {
            setItem((LeagueNameText) variable);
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
            // Flags are cleared before the write, so a setItem made during the write sets its bit
            // again and gets its own rebind.
            dirtyFlags = 0;
        }
        // resolveText needs a Context, taken from the root view. A null item clears the title.
        titleView.setText(item != null ? item.resolveText(getRoot().getContext()) : null);
    }
}
