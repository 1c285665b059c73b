/*
 * Supplies settled bets as a paged flow. The repository builds the pager from a local paging
 * source, and the flow is cached in the view model scope. It also exposes one-shot events for
 * refreshing the list and for opening a bet by its ticket number.
 */
package app.valnonia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.bet2.Bet
import app.bet2.BetStatus
import app.bet2.SettledBet
import betting.evtavio.BetsRepository
import betting.evtavio.data.RepoStore
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class SettledBetsViewModel(
    private val settledBetsPagingDao: RepoStore,
    betsDataSource: BetsRepository
) : ViewModel() {
    private val pager =
        betsDataSource.createPager(BetStatus.SETTLED, ::createPagingSource)

    /**
     * cachedIn keeps loaded pages across configuration changes, so a fragment that collects again
     * does not restart paging.
     */
    val bets = pager.flow.cachedIn(viewModelScope)

    private val refreshEvents = MutableLiveData<Event<Unit>>()
    val refreshRequests: LiveData<Event<Unit>> = refreshEvents.asLiveData()

    private val betNavigationEvents = MutableLiveData<Event<String>>()
    val betNavigation: LiveData<Event<String>> = betNavigationEvents.asLiveData()

    init {
        // The event is posted at creation so the first fragment that observes it receives one
        // refresh request.
        refreshEvents.postUnitEvent()
    }

    private fun createPagingSource(): PagingSource<Int, SettledBet> =
        settledBetsPagingDao.pagingSource()

    fun onBetPressed(bet: Bet) {
        // Setting value directly means this must be called on the main thread, which is where the
        // adapter click callback runs.
        betNavigationEvents.value = Event(bet.ticketNumber)
    }

}
