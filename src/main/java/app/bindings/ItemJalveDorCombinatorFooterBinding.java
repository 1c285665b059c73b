/*
 * Binds the footer of the combi slip. Two text helpers fill the total stake and the potential win
 * from the JalveDorCombinatorFooterItem. The header view, the errors list and the delete button
 * are only found and exposed; the caller fills the list and wires the button. A dirty flag, raised
 * by setVariable and invalidateAll, gates each pass.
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
import app.jalvedor.JalveDorCombinatorFooterItem;

/**
 * Binds item_bet_slip_combinator_footer: the total stake and potential win of the combi slip, the possible errors and the delete button.
 */
public class ItemJalveDorCombinatorFooterBinding extends ViewDataBinding {
    /**
     * Found by slip_item_group, the same id the combinator row uses for its group label.
     */
    @NonNull
    public final View sectionHeader;
    /**
     * The list found by slip_item_errors; this binding sets no adapter on it.
     */
    @NonNull
    public final RecyclerView recyclerSummary;
    @NonNull
    public final ImageButton imageButtonDelete;
    @NonNull
    public final TextView stakeText;
    @NonNull
    public final TextView potentialWinText;

    private JalveDorCombinatorFooterItem item;
    private boolean dirty = true;

    public ItemJalveDorCombinatorFooterBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        sectionHeader = root.findViewById(R.id.slip_item_group);
        recyclerSummary = root.findViewById(R.id.slip_item_errors);
        imageButtonDelete = root.findViewById(R.id.slip_item_delete);
        stakeText = root.findViewById(R.id.slip_item_stake_type);
        potentialWinText = root.findViewById(R.id.slip_item_potential_win);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingTags.item != variableId) {
            return false;
        }
        // Anything other than a JalveDorCombinatorFooterItem under the item id fails the cast with
        // ClassCastException.
        item = (JalveDorCombinatorFooterItem) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        if (!dirty) {
            return;
        }
        // Reset before the item is read, so an invalidation during the pass keeps the flag raised.
        dirty = false;
        JalveDorCombinatorFooterItem item = this.item;
        // With a null item, both totals keep their last text.
        if (item != null) {
            // Both amounts go through the formatting helpers instead of being set as raw values.
            BetTextBindingsKt.setStakeText(stakeText, item.getTotalStake());
            BetTextBindingsKt.setPotentialWinText(potentialWinText, item.getTotalPotentialWin());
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
