/*
 * Declares the views of an events list layout: a Compose host, two included sub-bindings (a retry
 * popup and a scroll-to-top control) and two RecyclerViews, plus view state and event variables.
 * Only setEvent is abstract. getEvent returns whatever a subclass stored in mEvent, which is null
 * until then.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import commonbinding.IncludeRetryPopupBinding;
import commonbinding.IncludeScrollToTopBinding;
import app.sports.list.SportsViewModel;
import app.viewstate.ErrorPresentation;

public abstract class EventsListBaseBinding extends ViewDataBinding {

    protected SportsViewModel mViewState;

    protected ErrorPresentation mEvent;

    @NonNull
    public final ComposeView composeView;

    /**
     * Included layouts come as their own binding objects, not views, so their variables and
     * pending bindings are separate from this binding's.
     */
    @NonNull
    public final IncludeRetryPopupBinding eventsListTopContent;

    @NonNull
    public final IncludeScrollToTopBinding eventsListBottomContent;

    @NonNull
    public final RecyclerView eventsList;

    @NonNull
    public final RecyclerView eventsList1;

    protected EventsListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView, IncludeRetryPopupBinding eventsListTopContent, IncludeScrollToTopBinding eventsListBottomContent, RecyclerView eventsList, RecyclerView eventsList1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.eventsListTopContent = eventsListTopContent;
        this.eventsListBottomContent = eventsListBottomContent;
        this.eventsList = eventsList;
        this.eventsList1 = eventsList1;
    }
    public abstract void setEvent(ErrorPresentation Event);
    public ErrorPresentation getEvent() {
        return mEvent;
    }
}
