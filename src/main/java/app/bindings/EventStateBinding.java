/*
 * Abstract base for an event-state row binding. It keeps final references to an EventStateView,
 * four image views and five text views, plus an OutcomeItem variable whose binding logic a
 * concrete subclass provides through setEventState.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.jalvedor.OutcomeItem;
import cz.garrimex.sazkabet.eventstate.view.EventStateView;

public abstract class EventStateBinding extends ViewDataBinding {

    @NonNull
    public final EventStateView eventStateView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView homeIconView;
    @NonNull
    public final ImageView awayIconView;
    @NonNull
    public final TextView eventNameView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView outcomeTextView;
    @NonNull
    public final TextView oddsTextView;
    @NonNull
    public final TextView suspendedView;
    @NonNull
    public final ImageView nonCombinableView;

    /**
     * Protected and assigned only by subclasses. Unlike the constructor's eventState parameter,
     * which is the EventStateView, this field holds the OutcomeItem.
     */
    @Nullable
    protected OutcomeItem eventState;

    /**
     * Views map by position: icon, iconPathTwo and iconPathThree go to iconView, homeIconView and
     * awayIconView; period through time go to the event name, description, outcome, odds and
     * suspended texts, and stateIcon to the non-combinable mark.
     */
    protected EventStateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EventStateView eventState
            , ImageView icon
            , ImageView iconPathTwo
            , ImageView iconPathThree
            , TextView period
            , TextView scoreHome
            , TextView score
            , TextView scoreAway
            , TextView time
            , ImageView stateIcon
    ) {
        // _localFieldCount is the number of observable slots the concrete subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);

        this.eventStateView = eventState;
        this.iconView = icon;
        this.homeIconView = iconPathTwo;
        this.awayIconView = iconPathThree;
        this.eventNameView = period;
        this.descriptionView = scoreHome;
        this.outcomeTextView = score;
        this.oddsTextView = scoreAway;
        this.suspendedView = time;
        this.nonCombinableView = stateIcon;
    }

    /**
     * No getter is declared here; the implementing subclass decides how the item is stored and
     * which views it updates.
     */
    public abstract void setEventState(@Nullable OutcomeItem eventState);

}
