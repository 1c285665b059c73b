/*
 * Binds one settled bet row from a BetFormatter. setVariable routes the model tag to setItemModel
 * and the item tag to setItem. setItem stores the formatter, sets bit 0x2 and requests a rebind,
 * while invalidateAll sets bit 0x4. executeBindings takes and clears the bits under the lock. When
 * either bit is set, it reads every display value from the formatter in one block and then writes
 * them all to the views. Nothing is observed, so onFieldChange never handles a change.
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

import com.google.android.material.card.MaterialCardView;

import java.math.BigDecimal;

import app.bet2.BetFormatter;
import app.bet2.SettledBet;
import app.jalvedor.data.BindingTags;
import app.jalvedor.data.ViewIds;
import app.view.FadeAnimationsKt;
import app.view.TextViewBindingsKt;
import android.content.res.ColorStateList;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewCompat;

public class BetItemBindingImpl extends BetItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final MaterialCardView cardView;
    /**
     * Bits: 0x2 means a new item and 0x4 a full invalidation. The constructor's invalidateAll call
     * replaces the initial -1.
     */
    private long dirtyFlags = -1L;

    public BetItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen views: the card root at 0, bound views at 1 to 11, and views found only by id at
        // 12 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingTags.model == variableId) {
            setItemModel((SettledBet) variable);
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

    public void setItemModel(@Nullable SettledBet ItemModel) {
        this.detailsModel = ItemModel;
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
        String summary;
        String stakeText;
        Drawable icon;
        String payoutText;
        String outcomesText;
        String statusText;
        String oddsText;
        BigDecimal bonusPercent;
        String eventName;
        int indicatorColor;
        // A changed but null item takes the else branch. For example, setItem(null) clears every
        // text and the icon, hides the bonus views and tints the bottom divider with colour 0,
        // which is transparent.
        if (itemChanged != 0L && item != null) {
            hasBonus = item.hasBonus();
            summary = item.getSummary(getRoot().getContext());
            stakeText = item.getStakeText(getRoot().getContext());
            icon = item.getIcon(getRoot().getContext());
            payoutText = item.getPayoutText(getRoot().getContext());
            outcomesText = item.getOutcomesText(getRoot().getContext());
            statusText = item.getStatusText(getRoot().getContext());
            oddsText = item.getOddsText();
            bonusPercent = item.getBonusPercent();
            eventName = item.getEventName();
            indicatorColor = item.getIndicatorColor(getRoot().getContext());
        } else {
            summary = null;
            stakeText = null;
            icon = null;
            payoutText = null;
            outcomesText = null;
            statusText = null;
            oddsText = null;
            bonusPercent = null;
            eventName = null;
            hasBonus = false;
            indicatorColor = 0;
        }
        if (itemChanged != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
            // The bonus percent goes into titleView. titleView and amountView are shown only when
            // hasBonus is true.
            TextViewBindingsKt.setPercent(this.titleView, bonusPercent);
            FadeAnimationsKt.setVisibleOrGone(this.titleView, hasBonus);
            FadeAnimationsKt.setVisibleOrGone(this.amountView, hasBonus);
            TextViewBindingAdapter.setText(this.stakeView, stakeText);
            // The odds text is written to statusView and the status text to resultView.
            TextViewBindingAdapter.setText(this.statusView, oddsText);
            TextViewBindingAdapter.setText(this.resultView, statusText);
            // outcomesText goes through the HTML text setter rather than being set as plain text.
            TextViewBindingsKt.setHtmlText(this.nameView, outcomesText, false);
            TextViewBindingAdapter.setText(this.typeView, eventName);
            TextViewBindingAdapter.setText(this.totalView, summary);
            TextViewBindingAdapter.setText(this.payoutView, payoutText);
            // Wraps the single colour int in a ColorStateList so it can serve as the bottom
            // divider's background tint.
            ViewCompat.setBackgroundTintList(this.bottomDivider, ColorStateList.valueOf(indicatorColor));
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
            // Assigns rather than ORs, which drops any pending 0x2. That bit is already covered
            // because 0x4 alone passes the 0x6 mask.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private BetItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. Each cast must stay in step with the index mapBindings gives that
        // view.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[14]
                , (TextView) bindings[9]
                , (TextView) bindings[13]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (View) bindings[12]
                , (View) bindings[1]
        );
        // Tags are cleared only on views that carry binding tags. oddsView, dateView and
        // topDivider were found by id.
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
        this.totalView.setTag(null);
        this.payoutView.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }


    static {
        // The static initializer runs when the class loads, before any constructor reads these
        // fields, even though the block is placed last.
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // These three views have no bindings and are located by their ids at indices 12 to 14.
        viewsWithIds.put(ViewIds.settledTopDivider, 12);
        viewsWithIds.put(ViewIds.settledDate, 13);
        viewsWithIds.put(ViewIds.settledOdds, 14);
    }

}
