package betting2

import betting.flow.ActionHolder
import cz.garrimex.sazkabet.mivorio.player.model.BetType

sealed interface BetState {
    data object Initial : BetState
    data class Placed(val betId: String) : BetState
    data class Failed(val betType: BetType, val bettingErrors: List<ActionHolder>) : BetState
    data object Progress : BetState
    data object LongProgress : BetState
}

/**
 * Progress and LongProgress both count, so callers need not tell short and long waits apart.
 */
internal val BetState.isInProgress get() = this is BetState.Progress || this is BetState.LongProgress
