/*
 * Keeps the prematch and live event list state in one MutableStateFlow and routes incoming items
 * by type. Header items toggle their prematch or live section on a coroutine through
 * TogglePrematchLiveSectionUseCase, and every other item goes to the shared
 * CommonEventListDelegate handling. getSelectionFlow returns that same flow, so its callers and
 * the use case read and write a single state. onNameSelected writes the chosen market name
 * straight into it.
 */
package ellato

import app.quatalio.JalveDorDataSource
import app.groupstate.PrematchAndLiveState
import betting.jalvedor.outcome.OutcomeToggler
import coroutines.safeLaunch
import eventitems.EventItem
import eventitems.PrematchLiveHeaderEventItem
import favourites.usecase.IsFavouriteEvent
import favourites.usecase.ObserveFavouriteEvents
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

class PrematchAndLiveEventListDelegateImpl(
    private val toggleSectionUseCase: TogglePrematchLiveSectionUseCase,
    outcomeToggler: OutcomeToggler,
    jalveDorDataSource: JalveDorDataSource,
    fetchFavouriteEventIdsUseCase: ObserveFavouriteEvents,
    toggleFavouriteEventUseCase: IsFavouriteEvent,
) : CommonEventListDelegate<PrematchAndLiveState>(
    outcomeToggler,
    jalveDorDataSource,
    fetchFavouriteEventIdsUseCase,
    toggleFavouriteEventUseCase
),
    GroupsDelegateCallback {
    /**
     * Starts from a default PrematchAndLiveState, and this class replaces the whole value on each
     * change rather than mutating it.
     */
    private val eventListState = MutableStateFlow(PrematchAndLiveState())

    override fun getSelectionFlow(): MutableStateFlow<PrematchAndLiveState> = eventListState

    override fun addEventItem(eventItem: EventItem) {
        if (eventItem is PrematchLiveHeaderEventItem) {
            toggleSection(eventItem.type)
        } else {
            super.addEventItem(eventItem)
        }
    }

    private fun toggleSection(type: PrematchLiveHeaderEventItem.PrematchLiveType) {
        // Failures that reach the catch block are only logged with Timber, so the state keeps
        // whatever the use case last set.
        scope.safeLaunch(
            execute = {
                toggleSectionUseCase.togglePrematchLiveSection(type, getSelectionFlow())
            },
            catch = {
                Timber.e(it)
            }
        )
    }

    override fun onNameSelected(name: String) {
        // Only customSelectedMarket changes, because copy carries the current section toggles into
        // the new value.
        getSelectionFlow().value = getSelectionFlow().value.copy(customSelectedMarket = name)
    }
}
