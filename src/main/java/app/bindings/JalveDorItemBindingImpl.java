/*
 * Binds one unsettled bet row from a BetFormatter. setVariable sends the model tag to setItemModel
 * and the item tag to setItem. setItem stores the formatter, sets bit 0x2 and requests a rebind,
 * while invalidateAll sets 0x4. On a rebind with either bit set, executeBindings reads every
 * display value from the formatter in one block and then writes them, including the action
 * button's label and visibility. No observables are registered, so onFieldChange returns false.
 */
package app.bindings;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.math.BigDecimal;

import app.bet2.BetFormatter;
import app.bet2.UnsettledBet;
import app.jalvedor.data.BindingTags;
import app.jalvedor.data.ViewIds;
import app.view.FadeAnimationsKt;
import app.view.TextViewBindingsKt;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class JalveDorItemBindingImpl extends JalveDorItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final MaterialCardView cardView;
    /**
     * Bits: 0x2 means a new item and 0x4 a full invalidation. The initial -1 is replaced in the
     * constructor.
     */
    private long dirtyFlags = -1L;

    public JalveDorItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen views: the card at 0, bound views at 1 to 10, and views found only by id at 11
        // to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingTags.model == variableId) {
            setItemModel((UnsettledBet) variable);
            return true;
        } else if (BindingTags.item == variableId) {
            setItem((BetFormatter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable BetFormatter item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingTags.item);
        super.requestRebind();
    }

    public void setItemModel(@Nullable UnsettledBet ItemModel) {
        this.itemModel = ItemModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        BetFormatter item = this.item;
        // 0x6 matches a new item (0x2) or an invalidation (0x4).
        long itemChanged = dirtyFlagsLocal & 0x6L;
        boolean hasBonus;
        String stakeText;
        Drawable icon;
        String payoutText;
        String outcomesText;
        String actionButtonText;
        String statusText;
        boolean isHasCashoutOffer;
        String oddsText;
        BigDecimal bonusPercent;
        String eventName;
        // Values are read only for a changed, non-null item. setItem(null) falls to the else
        // branch, which blanks the texts and icon and sets both visibility flags to false.
        if (itemChanged != 0L && item != null) {
            hasBonus = item.hasBonus();
            stakeText = item.getStakeText(getRoot().getContext());
            icon = item.getIcon(getRoot().getContext());
            payoutText = item.getPayoutText(getRoot().getContext());
            outcomesText = item.getOutcomesText(getRoot().getContext());
            actionButtonText = item.getLabel(getRoot().getContext());
            statusText = item.getStatusText(getRoot().getContext());
            isHasCashoutOffer = item.hasCashoutOffer();
            oddsText = item.getOddsText();
            bonusPercent = item.getBonusPercent();
            eventName = item.getEventName();
        } else {
            stakeText = null;
            icon = null;
            payoutText = null;
            eventName = null;
            outcomesText = null;
            actionButtonText = null;
            statusText = null;
            oddsText = null;
            bonusPercent = null;
            hasBonus = false;
            isHasCashoutOffer = false;
        }
        if (itemChanged != 0L) {
            // The button shows the formatter's label and is visible only when hasCashoutOffer is
            // true. For a null item it is hidden and has no text.
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
            FadeAnimationsKt.setVisibleOrGone(this.actionButton, isHasCashoutOffer);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
            // titleView shows the bonus percent. It and amountView are visible only when hasBonus
            // is true.
            TextViewBindingsKt.setPercent(this.titleView, bonusPercent);
            FadeAnimationsKt.setVisibleOrGone(this.titleView, hasBonus);
            FadeAnimationsKt.setVisibleOrGone(this.amountView, hasBonus);
            TextViewBindingAdapter.setText(this.stakeView, stakeText);
            // The odds text goes to statusView and the status text to resultView.
            TextViewBindingAdapter.setText(this.statusView, oddsText);
            TextViewBindingAdapter.setText(this.resultView, statusText);
            // outcomesText goes through the HTML text setter, not plain setText.
            TextViewBindingsKt.setHtmlText(this.nameView, outcomesText, false);
            TextViewBindingAdapter.setText(this.typeView, eventName);
            TextViewBindingAdapter.setText(this.payoutView, payoutText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 alone still passes the 0x6 mask, so a pending 0x2 is
            // not lost.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private JalveDorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. Each cast must match the index that mapBindings assigned to that
        // view.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[10]
                , (ImageView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[13]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[14]
                , (TextView) bindings[9]
                , (View) bindings[11]
        );
        // Only views with binding tags are cleared here. The divider, dateView, oddsView and
        // totalView were located by id.
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.amountView.setTag(null);
        this.stakeView.setTag(null);
        this.statusView.setTag(null);
        this.resultView.setTag(null);
        this.nameView.setTag(null);
        this.typeView.setTag(null);
        this.payoutView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    static {
        // Runs at class load, before any constructor reads these fields, even though the block is
        // placed last.
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // These views have no bindings and are found by id at indices 11 to 14.
        viewsWithIds.put(ViewIds.unsettledDivider, 11);
        viewsWithIds.put(ViewIds.unsettledDate, 12);
        viewsWithIds.put(ViewIds.unsettledOdds, 13);
        viewsWithIds.put(ViewIds.unsettledTotal, 14);
    }

}
