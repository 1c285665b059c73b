/*
 * Abstract base that exposes a compose view, a ratios list and a title text as public fields. It
 * also holds the error presentation and the betting-ratios view model that a concrete binding
 * reads when it rebinds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewstate.ErrorPresentation;
import cz.garrimex.sazkabet.velderio.events.detail.bettingratios.EventDetailBettingRatiosViewModel;

public abstract class BettingRatiosBaseBinding
        extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final RecyclerView ratiosList;
    @NonNull
    public final TextView ratiosTitle;
    /**
     * Read by the concrete binding's executeBindings.
     */
    protected ErrorPresentation eventData;
    protected EventDetailBettingRatiosViewModel bettingRatios;

    /**
     * localFieldCount is the number of LiveData slots the subclass observes; the views come from
     * that subclass's mapBindings result.
     */
    protected BettingRatiosBaseBinding(Object bindingComponent, View root, int localFieldCount, ComposeView composeView, RecyclerView ratiosList, TextView ratiosTitle) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
        this.ratiosList = ratiosList;
        this.ratiosTitle = ratiosTitle;
    }

    public abstract void setEventData(@Nullable ErrorPresentation eventData);
}
