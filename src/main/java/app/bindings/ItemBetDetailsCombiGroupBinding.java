/*
 * Shows one combi group header in a bet's detail: a group label and its odds, taken from the
 * CombiGroup set through setVariable. A dirty flag, true at creation, gates executeBindings so the
 * views are written only after a new item or an invalidation. invalidateAll raises the flag and
 * schedules the rebind.
 */
package app.bindings;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.jalvedor.data.BindingTags;
import cz.garrimex.sazkabet.R;
import app.ui.bindings.BetTextBindingsKt;
import bet.details.CombiGroup;

/**
 * Binds item_bet_details_combi_group: the header of a group of a placed combi bet, with its odds.
 */
public class ItemBetDetailsCombiGroupBinding extends ViewDataBinding {
    @NonNull
    public final TextView groupText;
    @NonNull
    public final TextView oddsText;

    /**
     * Null until setVariable receives the item variable; a null item leaves both texts as they
     * were.
     */
    private CombiGroup item;
    /**
     * Starts true so the first executeBindings pass runs.
     */
    private boolean dirty = true;

    public ItemBetDetailsCombiGroupBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        groupText = root.findViewById(R.id.bet_group_name);
        oddsText = root.findViewById(R.id.bet_group_odds);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id gets false, telling the caller this layout does not use it.
        if (BindingTags.item != variableId) {
            return false;
        }
        // Cast unchecked: a value that is not a CombiGroup under the item id throws
        // ClassCastException.
        item = (CombiGroup) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        if (!dirty) {
            return;
        }
        // Cleared before the null check, so a null item also counts as bound until the next set or
        // invalidation.
        dirty = false;
        CombiGroup item = this.item;
        if (item == null) {
            return;
        }
        Context context = getRoot().getContext();
        // The label is built by setCombinatorText from the group value instead of being set as
        // plain text.
        BetTextBindingsKt.setCombinatorText(groupText, item.getGroup());
        oddsText.setText(item.getDisplayOdds());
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
