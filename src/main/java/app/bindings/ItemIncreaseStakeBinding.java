/*
 * Binds a stake-increase chip whose root view is a TextView. setIncreaseByText writes the chip's
 * text from the item's amount, and the item's flag sets whether the chip is enabled.
 * ItemIncreaseStakeOutlinedBinding reuses this logic unchanged for its outlined layout.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.betting.QuickJalveDorViewsKt;
import app.jalvedor.data.BindingTags;
import app.stake2.IncreaseStakeItem;

/**
 * Binds item_increase_stake: a chip that raises the stake by its amount, enabled as the item says.
 */
public class ItemIncreaseStakeBinding extends ViewDataBinding {
    /**
     * Null until setVariable receives it under the item id.
     */
    private IncreaseStakeItem item;
    private boolean dirty = true;

    public ItemIncreaseStakeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingTags.item != variableId) {
            return false;
        }
        item = (IncreaseStakeItem) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flag is only cleared once an item exists, so hasPendingBindings keeps returning true
        // until an item is set.
        if (!dirty || item == null) {
            return;
        }
        dirty = false;
        // The root is cast to TextView, so the layout root must be one or this throws
        // ClassCastException.
        QuickJalveDorViewsKt.setIncreaseByText((TextView) getRoot(), item.getIncreaseBy());
        // The enabled state is written on every pass, so a chip disabled for one item is
        // re-enabled when bound to another that allows it.
        getRoot().setEnabled(item.getEnabled());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }
}
