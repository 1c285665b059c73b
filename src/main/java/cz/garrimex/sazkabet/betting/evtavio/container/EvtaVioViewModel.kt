/*
 * Holds state for the tab container: the starting tab from saved-state arguments, the tab-count
 * list from the use case, the selected page index and one-shot events. On construction it launches
 * checkUserState with three callbacks that post login, pop-back or reload events. The fragment
 * reacts to these events by navigating or rebuilding its tabs. Page indexes are positions in the
 * fixed tabs list in the companion.
 */
package cz.garrimex.sazkabet.betting.evtavio.container

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import cz.garrimex.sazkabet.betting.evtavio.container.tabs.EvtaVioTab
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import ui.event.setUnitEvent
import kotlinx.coroutines.launch
import app.evtavio.tabs.EvtaVioTabItem
import cz.garrimex.sazkabet.betting.evtavio.container.usecases.GetEvtaVioCountUseCase
import cz.garrimex.sazkabet.betting.evtavio.container.usecases.CheckUserStateUseCase

/**
 * ViewModel for the EvtaVio container.
 */
class EvtaVioViewModel(
    getEvtaVioCountUseCase: GetEvtaVioCountUseCase,
    private val checkUserState: CheckUserStateUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val args = EvtaVioFragmentArgs.createFromSavedState(savedStateHandle)

    /**
     * indexOf maps the argument onto tabs. The default UNSETTLED gives 0, CASHOUT gives 2, and a
     * tab missing from the list gives -1.
     */
    private val selectedTabIndex = MutableLiveData(tabs.indexOf(args.tab))
    /**
     * Setting the same index twice does not notify observers again, so the fragment's pager is not
     * re-selected on every swipe echo.
     */
    val selectedTab: LiveData<Int> = selectedTabIndex.distinctUntilChanged()

    /**
     * The flow is collected only while this LiveData has active observers, and lists equal to the
     * previous one are dropped.
     */
    val tabCounts: LiveData<List<EvtaVioTabItem>> =
        getEvtaVioCountUseCase().asLiveData().distinctUntilChanged()

    /**
     * The builder starts when first observed and emits once; Event wrapping lets the fragment
     * consume it a single time.
     */
    val forceSelectTabEvents: LiveData<Event<Int>> = liveData {
        // Indexes into the fixed tabs list, so it does not depend on counts having arrived.
        val selectedTabIndex = tabs.indexOf(args.tab)

        emit(Event(selectedTabIndex))
    }

    /**
     * Each trigger is private and exposed only as read-only LiveData, so only this class raises
     * these events.
     */
    private val reloadTrigger = MutableLiveData<Event<Unit>>()
    val reloadEvents: LiveData<Event<Unit>> = reloadTrigger.asLiveData()

    private val loginTrigger = MutableLiveData<Event<Unit>>()
    val loginEvents: LiveData<Event<Unit>> = loginTrigger.asLiveData()

    private val popBackTrigger = MutableLiveData<Event<Unit>>()
    val popBackEvents: LiveData<Event<Unit>> = popBackTrigger.asLiveData()

    init {
        checkIsUserLogged()
    }

    fun selectTab(newPageIndex: Int) {
        selectedTabIndex.value = newPageIndex
    }

    fun reloadData() {
        reloadTrigger.setUnitEvent()
    }

    private fun checkIsUserLogged() {
        viewModelScope.launch {
            // The callbacks are positional: the first posts a login event, the second a pop-back
            // event and the third a reload. Which one runs is decided by the use case.
            checkUserState(
                { loginTrigger.postUnitEvent() },
                { popBackTrigger.postUnitEvent() },
                { reloadTrigger.postUnitEvent() }
            )
        }
    }

    companion object {
        /**
         * This order fixes page positions: 0 UNSETTLED, 1 SETTLED, 2 CASHOUT. Reordering it
         * changes which page an argument opens.
         */
        private val tabs = listOf(
            EvtaVioTab.UNSETTLED, EvtaVioTab.SETTLED, EvtaVioTab.CASHOUT
        )
    }
}
