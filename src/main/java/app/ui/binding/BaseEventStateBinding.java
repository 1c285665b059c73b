/*
 * Abstract data-binding base for an event row with seven views: a Compose host, an event state
 * view, three icons and two text views. The subclass constructor passes these in and they are kept
 * as public final fields. Three bindable variables are stored here. Subclasses must implement the
 * setters for the title formatter and the outcome resolver; no abstract setter is declared for
 * item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import cz.garrimex.sazkabet.eventstate.view.EventStateView;
import eventitems.MatchEventItem;
import app.eventpreview.EventPreviewTitleFormatter;
import app.betting.outcome.OutcomeTitleResolver;

public abstract class BaseEventStateBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final EventStateView eventStateView;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView centerIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    protected EventPreviewTitleFormatter eventState;
    protected MatchEventItem item;
    protected OutcomeTitleResolver summary;

    /**
     * Each view argument becomes a non-null public field; the local field count tells
     * ViewDataBinding how many observable slots the subclass uses.
     */
    protected BaseEventStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ComposeView composeView
        , EventStateView eventStateView
        , ImageView leftIcon
        , ImageView centerIcon
        , ImageView rightIcon
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.eventStateView = eventStateView;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setEventState(EventPreviewTitleFormatter eventState);

    public abstract void setSummary(OutcomeTitleResolver summary);
}
