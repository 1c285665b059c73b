/*
 * Merges a place-bet state stream and a nullable bet stream into one BetState value. The latest
 * value from each source is cached in a field, and a change from either source recomputes the
 * output from both cached values. Nothing is emitted until the place-bet state has arrived at
 * least once.
 */
package app.betting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import alleto.Bet
import betting2.BetState as PlaceBetState

internal class BetStateLiveData(
    placeBetState: LiveData<PlaceBetState>,
    bet: LiveData<Bet?>,
) : MediatorLiveData<BetState>() {
    private var placeBetState: PlaceBetState? = null
    private var bet: Bet? = null

    init {
        addSource(placeBetState, FunctionObserver(::onPlaceBetStateChanged))
        addSource(bet, FunctionObserver { bet -> onBetChanged(bet) })
    }

    private fun onPlaceBetStateChanged(placeBetState: PlaceBetState) {
        this.placeBetState = placeBetState
        updateState()
    }

    private fun onBetChanged(bet: Bet?) {
        this.bet = bet
        updateState()
    }

    private fun updateState() {
        // Initial, placed and failed states all show the bet's potential win, or LoadingBet while
        // the bet is still null. For example, a placed state with a present bet emits
        // PotentialWin(bet.potentialWin).
        when (placeBetState) {
            PlaceBetState.InitialState,
            is PlaceBetState.PlacedState,
            is PlaceBetState.FailedState,
            -> {
                bet?.run {
                    setValue(BetState.PotentialWin(potentialWin))
                } ?: run {
                    setValue(BetState.LoadingBet)
                }
            }

            PlaceBetState.ProgressState -> {
                setValue(BetState.PlacingBet)
            }

            PlaceBetState.LongProcessingState -> {
                setValue(BetState.LongPlacingBet)
            }

            null -> Unit
        }
    }

    /**
     * Adapts a lambda to Observer so that addSource gets a concrete Observer instance.
     */
    private class FunctionObserver<T>(
        private val function: (T) -> Unit,
    ) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }
}
