/*
 * Shows one bet action as the text of a button that is itself the layout root. The action comes in
 * through setAction, not setVariable, which marks the binding dirty. executeBindings then maps the
 * action to one of three string resources.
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
import app.bet2.BetAction;

/**
 * Binds item_bet_details_footer_action: one action the bet allows (bet again, complaint, copy the ticket number).
 */
public class ItemBetDetailsFooterActionBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    /**
     * Null until setAction; while null, the button text is left untouched.
     */
    private BetAction item;
    private boolean dirty = true;

    public ItemBetDetailsFooterActionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root is cast to Button, so the layout root must be a Button or construction throws.
        actionButton = (Button) root;
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Used in place of a layout variable; each call forces a rebind, even with the same action.
     */
    public void setAction(BetAction action) {
        item = action;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so setAction is the only way to supply the action.
        return false;
    }

    @Override
    protected void executeBindings() {
        if (!dirty) {
            return;
        }
        dirty = false;
        BetAction item = this.item;
        // This return matters for the switch below, because switching on a null enum throws
        // NullPointerException.
        if (item == null) {
            return;
        }
        Context context = getRoot().getContext();
        // Each listed action picks its own string; any other value keeps the button's previous
        // text.
        switch (item) {
            case BET_AGAIN:
                actionButton.setText(R.string.bet_action_bet_again);
                break;
            case COMPLAINT:
                actionButton.setText(R.string.bet_action_complaint);
                break;
            case COPY_TICKET_NUMBER:
                actionButton.setText(R.string.bet_action_copy_ticket_number);
                break;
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
