/*
 * Serves settled bets as a cached paged flow from the DAO, plus LiveData events: one raised in
 * init and one carrying the id of each bet passed to mivoRio.
 */
package cz.garrimex.sazkabet.betting.evtavio.settled

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import betting.evtavio.BetsDataSource
import daos.SettledBetsDao
import app.bet2.Bet
import bets.BetItem
import app.bet2.BetStatus
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class SettledBetsViewModel(
    private val settledBetsPagingDao: SettledBetsDao,
    betsDataSource: BetsDataSource
) : ViewModel() {

    /**
     * A getter, so the pager gets a new source each time it asks; an invalidated PagingSource
     * can't be reused.
     */
    private val settledPagingSource: PagingSource<Int, BetItem>
        get() = settledBetsPagingDao.pagingSource()

    private val settledBetsPager =
        betsDataSource.pager(BetStatus.SETTLED) { settledPagingSource }

    /**
     * Caching in viewModelScope keeps loaded pages across configuration changes.
     */
    val settledBetsFlow = settledBetsPager.flow.cachedIn(viewModelScope)

    private val eventSettled = MutableLiveData<Event<Unit>>()
    val eventSettledLive = eventSettled.asLiveData()
    private val eventBetId = MutableLiveData<Event<String>>()
    val betIdEventLive = eventBetId.asLiveData()

    init {
        eventSettled.postUnitEvent()
    }

    fun mivoRio(bet: Bet) {
        // setValue must be called on the main thread.
        eventBetId.value = Event(bet.id)
    }
}
