/*
 * Abstract binding base for one event row. It keeps three inputs for subclasses: a MatchEventItem,
 * an EventPreviewTitleFormatter and an OutcomeTitleResolver. It also exposes the row's Compose
 * view, event-state view, toggle button, three icons and two text views as public non-null fields.
 * Subclasses map the views, pass them in, and implement the setters for the two text sources.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import app.betting.outcome.OutcomeTitleResolver;
import app.eventpreview.EventPreviewTitleFormatter;
import cz.garrimex.sazkabet.eventstate.view.EventStateView;
import eventitems.MatchEventItem;

public abstract class BaseEventItemBinding extends ViewDataBinding {

    protected MatchEventItem item;
    protected EventPreviewTitleFormatter contentDescriptionSource;
    protected OutcomeTitleResolver textSource;

    /**
     * Each view is stored as given. The subclass constructor chooses which mapped index fills
     * which field, and may use these fields as soon as super returns.
     */
    protected BaseEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ComposeView composeView
        , EventStateView eventStateView
        , ImageButton toggleButton
        , ImageView iconFirst
        , ImageView iconSecond
        , ImageView iconThird
        , TextView countText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.eventStateView = eventStateView;
        this.toggleButton = toggleButton;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.countText = countText;
        this.titleText = titleText;
    }

    public abstract void setContentDescriptionSource(EventPreviewTitleFormatter contentDescriptionSource);

    public abstract void setTextSource(OutcomeTitleResolver textSource);

    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final EventStateView eventStateView;
    @NonNull
    public final ImageButton toggleButton;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView titleText;

}
