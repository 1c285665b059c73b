/*
 * Abstract binding base for one unsettled bet row. It holds final references to fourteen views: an
 * action button, an icon, eleven text views and a divider. The concrete binding casts these from
 * its mapped views array and passes them in. It also holds an UnsettledBet field and a
 * BetFormatter field, and JalveDorItemBindingImpl draws the button label, texts, icon and
 * visibilities from the BetFormatter.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.bet2.BetFormatter;
import app.bet2.UnsettledBet;

public abstract class JalveDorItemBindingBase extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView stakeView;
    @NonNull
    public final TextView oddsView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView resultView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView typeView;
    @NonNull
    public final TextView totalView;
    @NonNull
    public final TextView payoutView;
    @NonNull
    public final View divider;
    protected UnsettledBet itemModel;
    /**
     * After the next rebind, a null formatter leaves the bound texts and icon empty and the button
     * and bonus views gone.
     */
    protected BetFormatter item;

    /**
     * JalveDorItemBindingImpl passes 0 observable slots, as the row observes nothing.
     */
    protected JalveDorItemBindingBase(Object bindingComponent, View root, int localFieldCount
            , MaterialButton actionButton
            , ImageView iconView
            , TextView titleView
            , TextView amountView
            , TextView stakeView
            , TextView oddsView
            , TextView statusView
            , TextView dateView
            , TextView resultView
            , TextView nameView
            , TextView typeView
            , TextView totalView
            , TextView payoutView
            , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.amountView = amountView;
        this.stakeView = stakeView;
        this.oddsView = oddsView;
        this.statusView = statusView;
        this.dateView = dateView;
        this.resultView = resultView;
        this.nameView = nameView;
        this.typeView = typeView;
        this.totalView = totalView;
        this.payoutView = payoutView;
        this.divider = divider;
    }

    /**
     * Implemented to store the formatter, mark it dirty and request a rebind.
     */
    public abstract void setItem(@Nullable BetFormatter item);

}
