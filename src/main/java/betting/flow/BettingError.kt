package betting.flow

import kotlinx.parcelize.Parcelize

/**
 * A failure of the request itself (no connection, a server fault, anything else), offering no action.
 */
sealed class BettingError : ActionHolder {
    override val actions: List<BettingAction> get() = emptyList()

    @Parcelize
    data object NetworkError : BettingError()

    @Parcelize
    data object ServerError : BettingError()

    @Parcelize
    data object UnknownError : BettingError()
}
