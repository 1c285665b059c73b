/*
 * Renders one outcome row of a placed bet. On each binding pass, the BetDetailsOutcome set under
 * the item variable is wrapped in an OutcomePresenter. Five views take their text or icon from it:
 * the event name, the outcome label, the description, the odds and a status drawable. Texts and
 * drawables that need resources are resolved with the root view's context.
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
import bet.details.BetDetailsOutcome;
import bet.details.OutcomePresenter;

/**
 * Binds item_bet_details_outcome: one outcome of a placed bet, its event, start or score, odds and result.
 */
public class ItemBetDetailsOutcomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView eventNameText;
    @NonNull
    public final TextView outcomeText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView oddsText;
    @NonNull
    public final ImageView statusIcon;

    /**
     * Null until setVariable; while null, executeBindings writes nothing.
     */
    private BetDetailsOutcome item;
    private boolean dirty = true;

    public ItemBetDetailsOutcomeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        eventNameText = root.findViewById(R.id.bet_outcome_event);
        outcomeText = root.findViewById(R.id.bet_outcome_name);
        descriptionText = root.findViewById(R.id.bet_outcome_description);
        oddsText = root.findViewById(R.id.bet_outcome_odds);
        statusIcon = root.findViewById(R.id.bet_outcome_status);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the item variable is taken; false for any other id tells the caller the value was
        // not used.
        if (BindingTags.item != variableId) {
            return false;
        }
        item = (BetDetailsOutcome) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        if (!dirty) {
            return;
        }
        // Reset before the item is read, so an invalidateAll called during the pass keeps the flag
        // raised.
        dirty = false;
        BetDetailsOutcome item = this.item;
        if (item == null) {
            return;
        }
        Context context = getRoot().getContext();
        // Built per pass from the current item, with nothing cached between items, so a row reused
        // for another outcome shows only that outcome.
        OutcomePresenter presenter = new OutcomePresenter(item);
        eventNameText.setText(presenter.getEventName());
        outcomeText.setText(presenter.getOutcomeLabel(context));
        descriptionText.setText(presenter.getDescription(context));
        oddsText.setText(presenter.getOddsText());
        // The drawable is fetched from the presenter on every pass instead of being kept in the
        // binding.
        statusIcon.setImageDrawable(presenter.getStatusIcon(context));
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
