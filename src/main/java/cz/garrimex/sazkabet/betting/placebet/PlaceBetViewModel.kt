/*
 * Starts placing the bet as soon as the view model is built, using the betType navigation
 * argument. It exposes the delegate's state, error and navigation streams as LiveData. The
 * completed flag is derived from state and turns true once it reaches a placed or failed state.
 */
package cz.garrimex.sazkabet.betting.placebet

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import betting2.BetState
import betting2.PlaceBetMetadata
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import placebet.delegate.PlaceBetDelegateImpl
import severity.Severity
import ui.event.Event

class PlaceBetViewModel(
  savedStateHandle: SavedStateHandle,
  private val placeBetDelegate: PlaceBetDelegateImpl
) : ViewModel() {

  private val args = PlaceBetDialogFragmentArgs.fromSavedStateHandle(savedStateHandle)
  private val betType = args.betType

  /**
   * state is a getter that reads the constructor-injected delegate, so it can be used here even
   * though it is declared further down.
   */
  private val stateLiveData = state.asLiveData()
  /**
   * Emits true once the bet is placed or has failed, false otherwise.
   */
  private val completed = stateLiveData.map { it is BetState.PlacedState || it is BetState.FailedState }

  fun getPlaceBetEvents(): LiveData<Event<Severity>> {
    return placeBetDelegate.errors
  }

  fun getBetMessages(): LiveData<Event<PlaceBetMetadata>> {
    return placeBetDelegate.navigation
  }

  fun getStateLiveData(): LiveData<BetState> {
    return stateLiveData
  }

  fun isCompleted(): LiveData<Boolean> {
    return completed
  }

  fun bindBetType(viewModel: ViewModel, betType: BetType) {
    with(viewModel) { placeBetDelegate.placeBet(betType) }
  }

  /**
   * Kotlin runs property initializers and init blocks in declaration order. This block must stay
   * below args and betType, or it would read betType before it is set.
   */
  init {
    bindBetType(this, betType)
  }

  val state
    get() = placeBetDelegate.state
}
