/*
 * Shows one system-bet row. setVariable stores the stake item and calls invalidateAll, which
 * raises the dirty flag and requests a rebind. executeBindings then fills the stake type, the line
 * count and the potential win, and clears the flag so later passes skip the work until another
 * item arrives.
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
import app.jalvedor.JalveDorCombinatorStakeItem;

/**
 * Binds item_bet_slip_combinator_stakes: one system bet (k of n), its lines, odds and potential win, and the stake field.
 */
public class ItemJalveDorCombinatorStakesBinding extends ViewDataBinding {
    @NonNull
    public final TextView stakeTypeText;
    @NonNull
    public final TextView linesText;
    @NonNull
    public final TextView potentialWinText;
    @NonNull
    public final EditText editCombiJalveDorStake;

    private JalveDorCombinatorStakeItem item;
    private boolean dirty = true;

    public ItemJalveDorCombinatorStakesBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        stakeTypeText = root.findViewById(R.id.slip_item_stake_type);
        linesText = root.findViewById(R.id.slip_item_lines);
        potentialWinText = root.findViewById(R.id.slip_item_potential_win);
        editCombiJalveDorStake = root.findViewById(R.id.slip_item_stake);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false; a value of another type under this id fails
        // the cast.
        if (BindingTags.item != variableId) {
            return false;
        }
        item = (JalveDorCombinatorStakeItem) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        if (!dirty) {
            return;
        }
        dirty = false;
        // Read once into a local so all three views are filled from the same item.
        JalveDorCombinatorStakeItem item = this.item;
        if (item != null) {
            BetTextBindingsKt.setStakeTypeText(stakeTypeText, item.getStakeType());
            // The line count is shown as a plain decimal number, so 10 lines appear as "10".
            linesText.setText(String.valueOf(item.getNumberOfLines()));
            // Potential win is odds times stake, worked out again on each bind: odds 2.5 with a
            // stake of 100 gives 250, which setPotentialWinText then puts into the view.
            BetTextBindingsKt.setPotentialWinText(potentialWinText, item.getOdds().multiply(item.getStake()));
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
