/*
 * Abstract base for a league events screen binding. It exposes a compose view, two RecyclerViews,
 * and two included bindings for the retry popup and the scroll-to-top button. It also holds the
 * error presentation and league events models that the concrete binding fills through its setters
 * and reads in its bind pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import app.viewstate.ErrorPresentation;
import cz.garrimex.sazkabet.velderio.events.list.league.events.LeagueEventsViewModel;

public abstract class LeagueEventsBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final commonbinding.IncludeRetryPopupBinding retryPopupBinding;
    @NonNull
    public final commonbinding.IncludeScrollToTopBinding scrollToTopBinding;
    @NonNull
    public final RecyclerView eventsList;
    @NonNull
    public final RecyclerView secondaryList;
    protected ErrorPresentation viewModel;
    protected LeagueEventsViewModel leagueEvents;

    protected LeagueEventsBaseBinding(Object locator, View view, int model, ComposeView composeView, commonbinding.IncludeRetryPopupBinding retryPopupBinding, commonbinding.IncludeScrollToTopBinding scrollToTopBinding, RecyclerView eventsList, RecyclerView recyclerView) {
        super(locator, view, model);
        this.composeView = composeView;
        this.retryPopupBinding = retryPopupBinding;
        this.scrollToTopBinding = scrollToTopBinding;
        this.eventsList = eventsList;
        // The last constructor argument, named recyclerView, is stored as secondaryList.
        this.secondaryList = recyclerView;
    }

    public abstract void setViewModel(ErrorPresentation viewModel);
}
