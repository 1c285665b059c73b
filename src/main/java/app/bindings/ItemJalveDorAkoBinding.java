/*
 * Binds one outcome of the AKO slip. The outcome itself is drawn by a nested EventStateBinding
 * built over the slip_item_outcome view, and this binding only passes the item's outcome into it.
 * The delete button is exposed as a field for the caller to wire.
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
import app.jalvedor.JalveDorAkoItem;

/**
 * Binds item_bet_slip_ako: one outcome of the AKO slip and its delete button.
 */
public class ItemJalveDorAkoBinding extends ViewDataBinding {
    /**
     * Declared as EventStateBinding but built in the constructor as EventStateBinding2.
     */
    @NonNull
    public final EventStateBinding includeJalveDorOutcome;
    @NonNull
    public final ImageButton imageButtonBetAkoSlipDelete;

    private JalveDorAkoItem item;
    private boolean dirty = true;

    public ItemJalveDorAkoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        includeJalveDorOutcome = new EventStateBinding2(bindingComponent, root.findViewById(R.id.slip_item_outcome));
        // Registering the nested binding makes it follow this binding's lifecycle owner.
        setContainedBinding(includeJalveDorOutcome);
        imageButtonBetAkoSlipDelete = root.findViewById(R.id.slip_item_delete);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingTags.item != variableId) {
            return false;
        }
        item = (JalveDorAkoItem) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        if (!dirty) {
            return;
        }
        dirty = false;
        JalveDorAkoItem item = this.item;
        // A null item passes null down, so the nested binding does not keep the outcome of a row's
        // previous item.
        includeJalveDorOutcome.setEventState(item != null ? item.getOutcomeItem() : null);
        // Runs the nested binding at once, so the outcome is drawn in this pass instead of waiting
        // for its own scheduled rebind.
        ViewDataBinding.executeBindingsOn(includeJalveDorOutcome);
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
