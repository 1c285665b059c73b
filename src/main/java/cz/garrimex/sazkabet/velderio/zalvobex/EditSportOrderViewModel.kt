/*
 * Backs a screen for reordering sports and marking them as topped. fetchSportsOrder, run at init
 * and on reload, collects a flow of items into sportItems and drives the progress, content and
 * fail states. Drags reorder only the local list, and onDragFinished then sends the topped sport
 * items, in their new order, to the reindex use case. Add, remove and save go to their use cases,
 * and only a successful save posts a one-shot save event.
 */
package cz.garrimex.sazkabet.velderio.zalvobex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.collections.moveItem
import app.belbevex.SportOrderItem
import app.belbevex.SportOrderSportItem
import app.viewstate.ContentState
import app.viewstate.FailState
import app.viewstate.ProgressState
import app.viewstate.ViewStateHolder
import app.viewstate.ViewStateSource
import coroutines.safeLaunch
import zalvobex.usecase.AddToToppedUseCase
import zalvobex.usecase.FetchSportOrderUseCase
import zalvobex.usecase.RemoveFromToppedUseCase
import zalvobex.usecase.ReindexToppedUseCase
import zalvobex.usecase.SaveOrderUseCase
import timber.log.Timber
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class EditSportOrderViewModel(
    private val fetchSportOrderUseCase: FetchSportOrderUseCase,
    private val addToToppedUseCase: AddToToppedUseCase,
    private val removeFromToppedUseCase: RemoveFromToppedUseCase,
    private val reindexToppedUseCase: ReindexToppedUseCase,
    private val saveOrderUseCase: SaveOrderUseCase,
) : ViewModel(), ViewStateSource, DragAndDropListener{

    /**
     * Starts in ProgressState so the loading indicator shows before the first emission.
     */
    val state = ViewStateHolder(ProgressState)

    override val loading = state.isProgress
    override val error = state.error

    private val mutableSportItems = MutableLiveData<List<SportOrderItem>>()

    val sportItems = mutableSportItems.asLiveData()

    private val mutableSaveEvent = MutableLiveData<Event<Unit>>()

    val saveEvent = mutableSaveEvent.asLiveData()

    init {
        fetchSportsOrder()
    }

    private fun fetchSportsOrder() {
        state.setState(ProgressState)
        viewModelScope.safeLaunch({
            // Each emission switches to ContentState and replaces the whole list, so later
            // emissions overwrite any local drag order.
            fetchSportOrderUseCase().collect {
                state.setState(ContentState)
                mutableSportItems.value = it
            }
        }, {
            state.setState(FailState(it))
        })
    }

    override fun moveItem(fromPosition: Int, toPosition: Int) {
        // Before the first emission the value is null and the move does nothing.
        mutableSportItems.value?.let {
            // Only moves between two sport items are applied
            val fromItem = it[fromPosition] as? SportOrderSportItem ?: return
            val toItem = it[toPosition] as? SportOrderSportItem ?: return

            mutableSportItems.value = it.moveItem(fromPosition, toPosition)
        }
    }

    fun onAddToToppedClicked(sportItem: SportOrderSportItem) {
        viewModelScope.safeLaunch({
            addToToppedUseCase(sportItem)
        }, { Timber.e(it) })
    }

    fun onRemoveFromToppedClicked(sportItem: SportOrderSportItem) {
        viewModelScope.safeLaunch({
            removeFromToppedUseCase.invoke(sportItem)
        }, { Timber.e(it) })
    }

    fun onSaveClicked() {
        viewModelScope.safeLaunch({
            saveOrderUseCase.invoke()
            // The event is posted only if the save returns without throwing; failures are only
            // logged.
            mutableSaveEvent.postUnitEvent()
        }, { Timber.e(it) })
    }

    override fun onDragFinished() {
        viewModelScope.safeLaunch({
            // Falls back to an empty list when nothing has loaded yet.
            reindexToppedUseCase(mutableSportItems.value?.filterIsInstance<SportOrderSportItem>()?.filter { it.isTopped } ?: emptyList())
        }, { Timber.e(it) })
    }

    override fun reload() {
        fetchSportsOrder()
    }
}
