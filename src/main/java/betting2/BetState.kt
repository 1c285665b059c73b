package betting2

import betting.flow.ActionHolder
import cz.garrimex.sazkabet.mivorio.player.model.BetType

sealed interface BetState {
    data object InitialState : BetState
    data class PlacedState(val betId: String) : BetState
    data class FailedState(val betType: BetType, val bettingErrors: List<ActionHolder>) : BetState
    data object ProgressState : BetState
    data object LongProcessingState : BetState
}

/**
 * ProgressState and LongProcessingState both count, so callers need not tell short and long waits apart.
 */
internal val BetState.isInProgress get() = this is BetState.ProgressState || this is BetState.LongProcessingState
