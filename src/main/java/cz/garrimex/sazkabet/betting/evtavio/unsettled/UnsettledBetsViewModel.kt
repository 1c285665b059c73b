/*
 * Shows the user's unsettled bets, either all of them or only those with a cashout, depending on
 * the navigation filter. Bets are paged from the local DAO through the repository's pager, while a
 * live cashout feed writes new cashout values into that same DAO. The paging source reads from
 * there, so the list follows those writes. The UI gets single-use events for refreshes, clicks,
 * errors and update prompts.
 */
package cz.garrimex.sazkabet.betting.evtavio.unsettled

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.bet2.Bet
import app.bet2.BetSource
import app.bet2.BetStatus
import app.bet2.UnsettledBet
import app.feed.FeedState
import betting.evtavio.BetsRepository
import betting.evtavio.data.BetDao
import coroutines.safeLaunch
import flow.withExponentialBackoff
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException

class UnsettledBetsViewModel(
    private val betsPagedDataSource: BetsRepository,
    private val unsettledBetsPagingDao: BetDao,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read once at construction, so the filter stays fixed for the ViewModel's lifetime.
     */
    private val filterState: UnsettledBetsFragmentArgs =
        UnsettledBetsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * ALL maps to UNSETTLED for the pager, while BetSource below picks the DAO query.
     */
    private val betsType: BetStatus = when (filterState.filter) {
        UnsettledFilter.ALL -> BetStatus.UNSETTLED
        UnsettledFilter.CASHOUT -> BetStatus.CASHOUT
    }

    private val betFilter: BetSource = when (filterState.filter) {
        UnsettledFilter.ALL -> BetSource.ALL
        UnsettledFilter.CASHOUT -> BetSource.CASHOUT
    }

    /**
     * The factory lambda builds a fresh DAO paging source on every call, because Paging cannot
     * reuse an invalidated one.
     */
    private val pagingData = betsPagedDataSource.createPager(betsType) { createPagingSource() }
    private val mutex = Mutex()

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a new collector does not reload them.
     */
    val pagingFlow: Flow<PagingData<UnsettledBet>> = pagingData.flow.cachedIn(viewModelScope)

    private val refreshTrigger = MutableLiveData<Event<Unit>>()
    val refreshEvents: LiveData<Event<Unit>> = refreshTrigger.asLiveData()

    private val cashoutBetIdTrigger = MutableLiveData<Event<String>>()
    val cashoutBetIdEvents: LiveData<Event<String>> = cashoutBetIdTrigger.asLiveData()

    private val detailsBetIdTrigger = MutableLiveData<Event<String>>()
    val detailsBetIdEvents: LiveData<Event<String>> = detailsBetIdTrigger.asLiveData()

    private val errorTrigger = MutableLiveData<Event<Throwable?>>()
    val errorEvents: LiveData<Event<Throwable?>> = errorTrigger.asLiveData()

    private val updateTrigger = MutableLiveData<Event<Unit>>()
    val updateEvents: LiveData<Event<Unit>> = updateTrigger.asLiveData()

    /**
     * Holds the last visible window. onScrollingWindowChanged compares against it to spot newly
     * visible bets.
     */
    private var bets: List<UnsettledBet> = emptyList()

    init {
        // Asks observers for an initial refresh as soon as the ViewModel exists.
        refreshTrigger.postUnitEvent()
        startCashoutUpdates()
    }

    private fun createPagingSource(): PagingSource<Int, UnsettledBet> = unsettledBetsPagingDao.pagingSource(betFilter)

    private fun postError(throwable: Throwable?) {
        // Cancellation from coroutine teardown is not shown to the user as an error.
        if (throwable !is CancellationException) {
            errorTrigger.value = Event(throwable)
        }
    }

    private fun updateCashout(cashouts: FeedState.Cashouts?) {
        viewModelScope.launch {
            // Each feed emission launches its own coroutine, so the lock keeps two batches of DAO
            // writes from interleaving. A cashout marked unavailable writes null through takeIf,
            // clearing the stored value.
            mutex.withLock {
                // Iterate over a snapshot of the concurrently updated map
                cashouts?.cashoutUpdates?.toMap()?.forEach { (betId, cashout) ->
                    unsettledBetsPagingDao.updateCashoutValue(betId, cashout.value.takeIf { cashout.available })
                }
            }
        }
    }

    /**
     * After this, the next window change treats every visible bet as new.
     */
    fun clearBets() {
        bets = emptyList()
    }

    fun onCashoutClicked(bet: Bet) {
        cashoutBetIdTrigger.value = Event(bet.ticketNumber)
    }

    fun onDetailsClicked(bet: UnsettledBet) {
        detailsBetIdTrigger.value = Event(bet.ticketNumber)
    }

    /**
     * The end index is inclusive, so endIndex + 1 is used. For 5 bets with startIndex 3 and
     * endIndex 10, the bounds become subList(3, 5).
     */
    fun onScrollingWindowChanged(startIndex: Int, endIndex: Int) {
        viewModelScope.safeLaunch({
            val allBets = unsettledBetsPagingDao.getBets(betFilter)
            val betList = allBets
                .subList(
                    startIndex.coerceIn(0, allBets.size),
                    (endIndex + 1).coerceAtMost(allBets.size)
                )

            // One update event for every newly visible bet that carries a cashout offer
            betList.filter { it.cashoutOffer != null && bets.none { old -> old.ticketNumber == it.ticketNumber } }
                .forEach { updateTrigger.value = Event(Unit) }
            // Replaced only after the comparison, so the next call compares against this window.
            bets = betList
        })
    }

    /**
     * Each call starts its own collector of the cashout feed.
     */
    fun startCashoutUpdates() {
        viewModelScope.safeLaunch({
            betsPagedDataSource.observeBets()
                .withExponentialBackoff(3)
                .catch {
                    // Errors that pass the backoff end the collection and go to the UI here.
                    postError(it)
                }
                .collect { cashouts ->
                    updateCashout(cashouts)
                }
        }, {
            // Failures outside the flow's catch, such as a thrown updateCashout call, are posted
            // here.
            postError(it)
        })
    }
}
