/*
 * Binds one bet preview onto a set of text views by observing the view model's preview LiveData.
 * setViewModel, invalidateAll and LiveData callbacks only set bits in dirtyFlags under the object
 * lock. executeBindings later takes and clears those bits, reads the current Bet and writes stake,
 * bonus, potential win and name into the views. The view fields are inherited from BetTextsBinding
 * and filled by the private constructor from the binding array.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textview.MaterialTextView;

import java.math.BigDecimal;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.jalvedor.data.BindingTags;
import app.jalvedor.data.ViewIds;
import app.view.FadeAnimationsKt;
import app.view.TextViewBindingsKt;
import alleto.Bet;
import talvilor.BetSlipPreviewViewModel;

public class BetDetailBinding extends BetTextsBinding {
    /**
     * Always null here, so mapBindings maps no included layouts.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Views without a binding tag are looked up by id and stored at these array indices; the
     * constructor reads indices 6, 7 and 8 from these entries.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    // bit 0: bet live data, bit 1: view model, bit 2: initial bind
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.valueText, 7);
        sViewsWithIds.put(ViewIds.statusText, 6);
        sViewsWithIds.put(ViewIds.titleText, 8);
    }

    public BetDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, one for each view the private constructor casts out of the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Runs when the observed preview LiveData reports a change. Only the whole-object notification
     * counts: it marks bit 0 and returns true, while any other field id is ignored with false.
     */
    private boolean onChangeBet(LiveData<Bet> bet, int fieldId) {
        if (fieldId == BindingTags._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while binding sets
        // a fresh bit for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BetSlipPreviewViewModel viewModel = this.viewModel;
        boolean hasAdjustment = false;
        BigDecimal amount = null;
        // All three bits lead to the same work, so any of them rebinds every view. For example,
        // setViewModel alone leaves 2, and 2 & 7 is 2, so the whole bet is reread.
        long changedFlags = dirtyFlags & 7L;
        BigDecimal adjustment;
        BigDecimal total;
        String label;
        if (changedFlags != 0L) {
            LiveData<Bet> bet;
            if (viewModel != null) {
                bet = viewModel.getPreviewState();
            } else {
                bet = null;
            }
            // Moves observation slot 0 to the current view model's LiveData, so later value
            // changes come back through onFieldChange with local id 0; with no view model, null is
            // passed.
            updateLiveDataRegistration(0, bet);
            Bet betValue;
            if (bet != null) {
                betValue = bet.getValue();
            } else {
                betValue = null;
            }
            // With no Bet yet, amount stays null and hasAdjustment false, so null amounts and a
            // false visibility flag reach the views.
            if (betValue != null) {
                amount = betValue.getTotalStake();
                adjustment = betValue.calculateBonusWin();
                hasAdjustment = betValue.getHasBonusOdds();
                total = betValue.getPotentialWin();
                label = betValue.getName();
            } else {
                label = null;
                adjustment = null;
                total = null;
            }
        } else {
            // These defaults are never written out, because the view updates below sit under the
            // same check.
            label = null;
            adjustment = null;
            total = null;
        }
        if (changedFlags != 0L) {
            TextViewBindingsKt.setAmount(this.amountText, amount, null);
            // codeText and dateText share the bonus flag, so both follow getHasBonusOdds; dateText
            // also receives the bonus win amount.
            FadeAnimationsKt.setVisibleOrGone(this.codeText, hasAdjustment);
            TextViewBindingsKt.setAmountInCzk(this.dateText, adjustment);
            FadeAnimationsKt.setVisibleOrGone(this.dateText, hasAdjustment);
            TextViewBindingAdapter.setText(this.subtitleText, label);
            TextViewBindingsKt.setAmount(this.totalText, total, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 by assignment rather than OR, dropping other pending bits; since 4 & 7 is
            // nonzero, every view is rebound anyway.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares a single observed field, so slot 0, the preview LiveData, is
        // the only one.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeBet((LiveData<Bet>) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is rejected with false so the caller knows it was not handled.
        if (BindingTags.viewModel == variableId) {
            setViewModel((BetSlipPreviewViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(BetSlipPreviewViewModel viewModel) {
        // The reference is stored before the flag is set, so the rebind that follows reads the new
        // view model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingTags.viewModel);
        super.requestRebind();
    }

    private BetDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array index decides which view fills which parameter: 7 valueText, 2 amountText, 3
        // codeText, 4 dateText, 6 statusText, 1 subtitleText, 8 titleText and 5 totalText. The 1
        // is the count of observed LiveData slots.
        super(bindingComponent, root, 1, (MaterialTextView) bindings[7], (MaterialTextView) bindings[2], (MaterialTextView) bindings[3], (TextView) bindings[4], (MaterialTextView) bindings[6], (MaterialTextView) bindings[1], (MaterialTextView) bindings[8], (MaterialTextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Tags are cleared only on views that were located by tag; the id-mapped views at 6, 7 and
        // 8 are not touched here.
        this.amountText.setTag((Object) null);
        this.codeText.setTag((Object) null);
        this.dateText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.totalText.setTag((Object) null);
        setRootTag(root);
        // Replaces the all-ones start value with the initial-bind bit and requests the first bind.
        invalidateAll();
    }
}
