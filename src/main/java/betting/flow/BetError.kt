package betting.flow

import betting.BetErrorCode
import kotlinx.parcelize.Parcelize

/**
 * An error of the bet itself, as the player API reports it or as the slip finds it. Errors with the
 * same id are one error in the pager.
 */
sealed class BetError(val id: String, val isSuspended: Boolean = false) : ActionHolder {
    // An error with no action of its own leaves the pager once the player confirms it.
    override val actions: List<BettingAction> get() = listOf(BettingAction.Confirm)

    @Parcelize
    data object InsufficientFunds : BetError("insufficient_funds") {
        override val actions: List<BettingAction> get() = listOf(BettingAction.Deposit, BettingAction.ChangeStake)
    }

    @Parcelize
    data object Suspended : BetError("suspended", isSuspended = true) {
        override val actions: List<BettingAction> get() = listOf(BettingAction.DeleteSuspendedOutcomes)
    }

    // Leaves the pager as the picks become combinable (BettingErrorPager).
    @Parcelize
    data object NonCombinable : BetError("non_combinable") {
        override val actions: List<BettingAction> get() = emptyList()
    }

    @Parcelize
    data object AccountNotActive : BetError("account_not_active")

    @Parcelize
    data object Blocked : BetError("blocked")

    @Parcelize
    data object Unavailable : BetError("unavailable")

    @Parcelize
    data object Restricted : BetError("restricted")

    @Parcelize
    data object Timeout : BetError("timeout")

    @Parcelize
    data object InvalidStake : BetError("invalid_stake") {
        override val actions: List<BettingAction> get() = listOf(BettingAction.ChangeStake)
    }

    @Parcelize
    data object StakeTooLow : BetError("stake_too_low") {
        override val actions: List<BettingAction> get() = listOf(BettingAction.ChangeStake)
    }

    @Parcelize
    data object TransactionTotalTooLow : BetError("transaction_total_too_low") {
        override val actions: List<BettingAction> get() = listOf(BettingAction.ChangeStake)
    }

    @Parcelize
    data object BetPriceChanged : BetError("bet_price_changed") {
        override val actions: List<BettingAction> get() = listOf(BettingAction.AcceptChanges)
    }

    @Parcelize
    data class AccountLimitExceeded(val errorId: BetErrorCode) : BetError("account_limit_$errorId") {
        override val actions: List<BettingAction> get() = listOf(BettingAction.GarriRioLimits)
    }

    @Parcelize
    data class CodeError(val code: BetErrorCode) : BetError("code_$code")

    @Parcelize
    data class ServerCodeError(val code: BetErrorCode) : BetError("server_code_$code")

    @Parcelize
    data class UnknownBetError(val errorId: BetErrorCode) : BetError("unknown_$errorId")

    @Parcelize
    data object Unknown : BetError("unknown")
}
