/*
 * Binds the title row above the system stakes. It accepts a JalveDorSingleItem under the item
 * variable and keeps the same dirty-flag cycle as the other bindings, but a binding pass only
 * clears the flag and writes nothing to the views.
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
import app.jalvedor.JalveDorSingleItem;

/**
 * Binds item_bet_slip_combinator_combinations, the title above the system stakes; it has no data.
 */
public class ItemJalveDorCombinatorCombinationsBinding extends ViewDataBinding {

    private JalveDorSingleItem item;
    private boolean dirty = true;

    public ItemJalveDorCombinatorCombinationsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The item id is still accepted, so a caller that sets item on every row gets true from
        // this one too.
        if (BindingTags.item != variableId) {
            return false;
        }
        // The value must be a JalveDorSingleItem or the cast throws ClassCastException.
        item = (JalveDorSingleItem) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        if (!dirty) {
            return;
        }
        // Clearing the flag is the whole pass, so hasPendingBindings turns false after one run.
        dirty = false;
        JalveDorSingleItem item = this.item;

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
        // Schedules a pass even though the pass changes no view.
        requestRebind();
    }
}
