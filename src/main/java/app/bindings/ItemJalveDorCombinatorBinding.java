/*
 * Binds one outcome of the combi slip. A nested EventStateBinding over slip_item_outcome draws the
 * outcome; it is given the item's outcome and run in the same pass. The group label beside it is
 * formatted from the item's combinator group. outcomeRoot is the root view itself, and the delete
 * button is left for the caller to wire.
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
import app.jalvedor.JalveDorCombinatorItem;

/**
 * Binds item_bet_slip_combinator: one outcome of the combi slip with its group label and delete button.
 */
public class ItemJalveDorCombinatorBinding extends ViewDataBinding {
    @NonNull
    public final View outcomeRoot;
    @NonNull
    public final EventStateBinding includeJalveDorOutcome;
    @NonNull
    public final ImageButton imageButtonJalveDorCombinatorDelete;
    @NonNull
    public final TextView groupText;

    private JalveDorCombinatorItem item;
    private boolean dirty = true;

    public ItemJalveDorCombinatorBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root itself, not a child looked up by id.
        outcomeRoot = root;
        includeJalveDorOutcome = new EventStateBinding2(bindingComponent, root.findViewById(R.id.slip_item_outcome));
        // The nested binding is registered so it shares this binding's lifecycle owner.
        setContainedBinding(includeJalveDorOutcome);
        imageButtonJalveDorCombinatorDelete = root.findViewById(R.id.slip_item_delete);
        groupText = root.findViewById(R.id.slip_item_group);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingTags.item != variableId) {
            return false;
        }
        item = (JalveDorCombinatorItem) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        if (!dirty) {
            return;
        }
        // Reset before the item is read, so a rebind requested during the pass is not lost.
        dirty = false;
        JalveDorCombinatorItem item = this.item;
        // Set even for a null item, so the nested binding gets null rather than the last item's
        // outcome.
        includeJalveDorOutcome.setEventState(item != null ? item.getOutcomeItem() : null);
        // Executed synchronously so the outcome and the group label update in the same frame.
        ViewDataBinding.executeBindingsOn(includeJalveDorOutcome);
        // The group label is written only for a real item; with a null item it keeps its old text
        // while the outcome is cleared.
        if (item != null) {
            // Formatted by setCombinatorLabel; the bet details screen uses setCombinatorText for
            // its group header instead.
            BetTextBindingsKt.setCombinatorLabel(groupText, item.getCombinatorGroup());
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
