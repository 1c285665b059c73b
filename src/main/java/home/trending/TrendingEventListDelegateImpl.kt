/*
 * Feeds top events into the list machinery inherited from CommonEventListDelegate, mapping each
 * event list together with a TrendingEventsState. That state lives in eventsState and holds the
 * selected sport, per-league flags and favourite league ids. Sport selection, league header taps
 * and favourite league updates each replace it through update. initTrendingEventList has to run
 * before the event and favourite league streams start.
 */
package home.trending

import app.quatalio.JalveDorDataSource
import app.listitems.ListItem
import app.model.event.EventPreview
import app.sports.home.ObserveTopEventsUseCase
import app.sports.home.SportsEventsMapper
import app.viewstate.retry.RetryViewState
import betting.jalvedor.outcome.OutcomeToggler
import eventitems.EventItem
import eventitems.LeagueHeaderEventItem
import eventitems.SportChip
import zalbetia.FavouriteLeagueChecker
import zalbetia.FavouriteLeaguesSource
import favourites.usecase.IsFavouriteEvent
import favourites.usecase.ObserveFavouriteEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import ellato.CommonEventListDelegate
import timber.log.Timber
import ui.event.postUnitEvent
import coroutines.safeLaunch

class TrendingEventListDelegateImpl(
    private val fetchTrendingEventsUseCase: ObserveTopEventsUseCase,
    private val composeTrendingEventsUseCase: SportsEventsMapper,
    private val toggleFavouriteLeagueUseCase: FavouriteLeagueChecker,
    private val fetchFavouriteLeagueIdsUseCase: FavouriteLeaguesSource,
    outcomeToggler: OutcomeToggler,
    jalveDorDataSource: JalveDorDataSource,
    fetchFavouriteEventIdsUseCase: ObserveFavouriteEvents,
    toggleFavouriteEventUseCase: IsFavouriteEvent
) : CommonEventListDelegate<TrendingEventsState>(
    outcomeToggler,
    jalveDorDataSource,
    fetchFavouriteEventIdsUseCase,
    toggleFavouriteEventUseCase
), TrendingEventListDelegate {

    private val sportChipState: Flow<ListItem> = emptyFlow()

    private val eventsState = MutableStateFlow(TrendingEventsState())

    /**
     * Reads the inherited state on the first getDisplayState call rather than during construction,
     * then returns that same object on every later call.
     */
    private val stateHolder: RetryViewState by lazy {
        state
    }

    override fun getSelectionFlow(): MutableStateFlow<TrendingEventsState> {
        return eventsState
    }

    override fun getDisplayState(): RetryViewState {
        return stateHolder
    }

    override fun initTrendingEventList(scope: CoroutineScope) {
        // Passes a supplier of the top events stream and a mapper that turns each event list plus
        // a filter state into list items.
        bindEventSource(
            scope,
            {
                fetchTrendingEventsUseCase.observeState()
            },
            { upcomingEvents: List<EventPreview>, eventsState ->
                composeTrendingEventsUseCase.toListItems(
                    upcomingEvents,
                    eventsState
                )
            }
        )

        // Copies the favourite league ids into the filter state on each emission. Collection runs
        // in the given scope until that scope is cancelled.
        fetchFavouriteLeagueIdsUseCase.observeFavouriteLeagueIds()
            .onEach { favouriteLeagueIds ->
                getSelectionFlow().update { oldState ->
                    oldState.withFavouriteLeagues(favouriteLeagueIds)
                }
            }
            .launchIn(scope)
    }

    override fun addEventItem(eventItem: EventItem) {
        // League header items flip that league's flag in the filter state instead of going through
        // the inherited handling.
        if (eventItem is LeagueHeaderEventItem) {
            toggleLeague(eventItem)
        } else {
            return super.addEventItem(eventItem)
        }
    }

    override fun selectSport(sportChip: SportChip) {
        // The second lambda logs any throwable it receives with Timber.
        scope.safeLaunch({
            getSelectionFlow().update { state ->
                state.withSelectedSport(sportChip.sportId)
            }
        }, { e -> Timber.e(e) })
    }

    override fun toggleFavouriteLeague(leagueId: String) {
        scope.safeLaunch({
            // Only a true result posts a unit event to confirmEvents; a false result does nothing
            // further.
            val newValue = toggleFavouriteLeagueUseCase.isLeagueFavourite(leagueId)
            if (newValue){
                confirmEvents.postUnitEvent()
            }
        }, { e -> Timber.e(e) })
    }

    /**
     * A league with no entry counts as disabled, so the first tap on it sets its flag to true.
     */
    private fun toggleLeague(item: LeagueHeaderEventItem) {
        scope.safeLaunch({
            getSelectionFlow().update { state ->
                state.toggleLeague(item.leagueId)
            }
        }, { e -> Timber.e(e) })
    }
}
