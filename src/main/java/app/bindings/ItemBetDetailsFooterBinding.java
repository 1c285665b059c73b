/*
 * Fills the summary at the foot of a bet's detail. setVariable stores an OutcomeRowMapper. Each
 * executeBindings pass wraps it in a new BetDetailsFooterPresenter and copies the presenter's
 * texts into the views, resolving strings against the root's context. The bonus line and the
 * cashout button are shown or hidden by the presenter's flags. The actions row is only exposed as
 * a field, and nothing here fills it.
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
import bet.details.BetDetailsFooterPresenter;
import bet.details.OutcomeRowMapper;

/**
 * Binds item_bet_details_footer: the status, stake, odds and win of the bet, its AKO bonus, its cashout offer and the row of its actions.
 */
public class ItemBetDetailsFooterBinding extends ViewDataBinding {
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView stakeText;
    @NonNull
    public final TextView oddsText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView bonusText;
    @NonNull
    public final Button cashoutButton;
    @NonNull
    public final LinearLayout actions;

    /**
     * Set under the item variable; while it is null, every view keeps what it showed.
     */
    private OutcomeRowMapper item;
    private boolean dirty = true;

    public ItemBetDetailsFooterBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each view is looked up by id once here and reused on every rebind.
        statusText = root.findViewById(R.id.bet_footer_status);
        stakeText = root.findViewById(R.id.bet_footer_stake);
        oddsText = root.findViewById(R.id.bet_footer_odds);
        amountText = root.findViewById(R.id.bet_footer_amount);
        bonusText = root.findViewById(R.id.bet_footer_bonus);
        cashoutButton = root.findViewById(R.id.bet_footer_cashout);
        actions = root.findViewById(R.id.bet_footer_actions);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingTags.item != variableId) {
            return false;
        }
        item = (OutcomeRowMapper) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        if (!dirty) {
            return;
        }
        // Reset before the item is read, so an invalidation raised during the pass leaves the flag
        // set for the next one.
        dirty = false;
        OutcomeRowMapper item = this.item;
        if (item == null) {
            return;
        }
        Context context = getRoot().getContext();
        // A fresh presenter per pass, so nothing carries over from a previously bound item.
        BetDetailsFooterPresenter presenter = new BetDetailsFooterPresenter(item);
        statusText.setText(presenter.getStatusLabel(context));
        stakeText.setText(presenter.getPayoutText(context));
        oddsText.setText(presenter.getStakeText());
        amountText.setText(presenter.getAmountText(context));
        // GONE rather than INVISIBLE, so a bet without a bonus leaves no gap for the line.
        bonusText.setVisibility(presenter.hasBonus() ? View.VISIBLE : View.GONE);
        // Text is written only when there is a bonus, so a hidden bonus line keeps its previous
        // text.
        if (presenter.hasBonus()) {
            bonusText.setText(presenter.getBonusText(context));
        }
        // The button's text is set even when it is hidden, so getSecondaryText runs for every
        // item.
        cashoutButton.setVisibility(presenter.hasCashOutValue() ? View.VISIBLE : View.GONE);
        cashoutButton.setText(presenter.getSecondaryText(context));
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
