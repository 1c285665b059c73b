/*
 * Shows one combinator group header in a list row. setVariable stores the item and calls
 * invalidateAll, which raises the dirty flag and asks the data-binding framework for a rebind. The
 * framework then runs executeBindings, which writes the group text through setCombinatorText and
 * the display odds, and clears the flag so later passes do nothing until another item arrives.
 */
package app.bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.jalvedor.data.BindingTags;
import app.ui.bindings.BetTextBindingsKt;
import cz.garrimex.sazkabet.R;
import app.jalvedor.JalveDorCombinatorHeaderItem;

/**
 * Binds item_bet_slip_combinator_group: the header of a combinator group with its odds.
 */
public class ItemJalveDorCombinatorGroupBinding extends ViewDataBinding {
    @NonNull
    public final TextView groupText;
    @NonNull
    public final TextView oddsText;

    private JalveDorCombinatorHeaderItem item;
    /**
     * Starts true so the first pending-bindings pass runs even before any item is set.
     */
    private boolean dirty = true;

    public ItemJalveDorCombinatorGroupBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        groupText = root.findViewById(R.id.slip_item_group);
        oddsText = root.findViewById(R.id.slip_item_odds);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the item variable is accepted; returning false tells the caller this layout has no
        // such variable.
        if (BindingTags.item != variableId) {
            return false;
        }
        // A value of another type under this id fails the cast with a ClassCastException.
        item = (JalveDorCombinatorHeaderItem) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        if (!dirty) {
            return;
        }
        dirty = false;
        JalveDorCombinatorHeaderItem item = this.item;
        // A null item leaves both views showing whatever they showed before.
        if (item != null) {
            BetTextBindingsKt.setCombinatorText(groupText, item.getCombinatorGroup());
            oddsText.setText(item.getDisplayOdds());
        }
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
