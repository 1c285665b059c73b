/*
 * Keeps the sport and league selection state for a grouped event list and changes it in response
 * to user actions. Each action is launched in the delegate's scope and handed to
 * SportFilterUseCases together with the shared state flow; any failure is logged with Timber.
 * League header items are routed to league toggling instead of the base handling. Once an event
 * source is bound, favourite league ids are also merged into the same state.
 */
package ellato

import app.quatalio.JalveDorDataSource
import app.feed.DataWithWebSocketStatus
import app.groupstate.GroupsBySportAndLeagueState
import app.model.event.EventPreview
import betting.jalvedor.outcome.OutcomeToggler
import coroutines.safeLaunch
import eventitems.EventItem
import eventitems.LeagueHeaderEventItem
import zalbetia.FavouriteLeaguesSource
import favourites.usecase.IsFavouriteEvent
import favourites.usecase.ObserveFavouriteEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import timber.log.Timber
import ui.event.postUnitEvent

/**
 * A group sorted events list tailored by users selecting sports and leagues.
 */
class GroupsBySportAndLeagueEventListDelegateImpl(
    private val actions: SportFilterUseCases,
    private val fetchFavouriteLeagueIdsUseCase: FavouriteLeaguesSource,
    outcomeToggler: OutcomeToggler,
    jalveDorDataSource: JalveDorDataSource,
    fetchFavouriteEventIdsUseCase: ObserveFavouriteEvents,
    toggleFavouriteEventUseCase: IsFavouriteEvent,
) : CommonEventListDelegate<GroupsBySportAndLeagueState>(
    outcomeToggler,
    jalveDorDataSource,
    fetchFavouriteEventIdsUseCase,
    toggleFavouriteEventUseCase
), SportFilterActions {

    /**
     * The single selection state that every action and the favourites observer write to, and that
     * getSelectionFlow exposes.
     */
    private val stateFlow = MutableStateFlow(GroupsBySportAndLeagueState())

    /**
     * Reached only from addEventItem when a league header is added.
     */
    private fun toggleLeague(eventItem: LeagueHeaderEventItem) {
        scope.safeLaunch(
            execute = {
                actions.toggleLeague(stateFlow, eventItem.sportId, eventItem.leagueId)
            },
            catch = { Timber.e(it) }
        )
    }

    override fun toggleSportLeagues(sportId: String, leagueIds: List<String>) {
        scope.safeLaunch(
            execute = {
                actions.toggleSportAllLeagues(stateFlow, sportId, leagueIds)
            },
            catch = { Timber.e(it) }
        )
    }

    /**
     * The declared type is inferred from the expression, so callers using this class get the
     * mutable flow itself, not a read-only view.
     */
    override fun getSelectionFlow() = stateFlow

    override fun bindEventSource(
        scope: CoroutineScope,
        fetchEvents: suspend () -> Flow<DataWithWebSocketStatus<List<EventPreview>>>,
        transformEvents: suspend (List<EventPreview>, GroupsBySportAndLeagueState) -> List<EventItem>
    ) {
        // Base binding runs first, and the favourites collection then starts in the passed scope,
        // so it stops when that scope is cancelled.
        super.bindEventSource(scope, fetchEvents, transformEvents)

        // Observe favourite league ids
        fetchFavouriteLeagueIdsUseCase.observeFavouriteLeagueIds()
            .onEach { leagueIds ->
                stateFlow.update { state ->
                    state.updateFavouriteLeagueIds(leagueIds)
                }
            }
            .launchIn(scope)
    }

    override fun addEventItem(eventItem: EventItem) {
        // Every item type other than a league header falls through to the base implementation.
        when (eventItem) {
            is LeagueHeaderEventItem -> toggleLeague(eventItem)
            else -> super.addEventItem(eventItem)
        }
    }

    override fun selectCustomMarket(sportId: String, customMarket: String?) {
        scope.safeLaunch(
            execute = {
                actions.selectCustomMarket(stateFlow, sportId, customMarket)
            },
            catch = { Timber.e(it) }
        )
    }

    override fun toggleFavouriteLeague(leagueId: String) {
        scope.safeLaunch(
            execute = {
                if (actions.toggleFavouriteLeague(leagueId)) {
                    navigationEvents.postUnitEvent()
                }
            },
            catch = { Timber.e(it) }
        )
    }

    override fun toggleSport(sportId: String) {
        scope.safeLaunch(
            execute = {
                actions.toggleSport(stateFlow, sportId)
            },
            catch = { Timber.e(it) }
        )
    }
}
