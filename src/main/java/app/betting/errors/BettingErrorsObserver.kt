/*
 * Turns betting error events from a BettingErrorSource into fragment UI reactions: navigation, a
 * snackbar, stake-field error styling, keyboard focus, alert dialogs and an optional Compose
 * pager. observeBettingErrors subscribes one handler to each side-effect stream, then hands dialog
 * events to observeErrorDialogs, which builds its text and buttons through getErrorMessage and
 * getButtonLabel. Each optional view parameter may be null, and any reaction that needs a missing
 * view is skipped. Dialog buttons send the chosen action back to the same source through
 * onErrorCta, so control returns there.
 */
package app.betting.errors

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.jalvedor.data.BettingMessages
import app.jalvedor.data.ButtonBaseCheck
import app.compose.view.create
import app.snackbar.showSnackbarRes
import app.user3.LeagueMenuIds
import betting.BetErrorCode
import betting.flow.ActionHolder
import betting.flow.BetError
import betting.flow.BettingAction
import betting.flow.BettingError
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import deeplink.navigateTo
import ui.base2.showKeyboard
import ui.event.observeEvent

fun Fragment.observeBettingErrors(
    bettingErrorHandler: BettingErrorSource,
    container: NestedScrollView? = null,
    pagerViewSlot: ComposeView? = null,
    textInputStake: TextInputLayout? = null,
    stakeErrorMessage: TextView? = null,
    potentialWinText: TextView? = null,
) {
    // Only messageEvents uses its payload, handing it to navigateTo as the target; the other
    // streams react the same way whatever they carry.
    observeEvent(bettingErrorHandler.sideEffects.nonCombinableEvents) {
        findNavController().navigate(LeagueMenuIds.navigateDestination)
    }
    observeEvent(bettingErrorHandler.sideEffects.suspendedEvents) {
        showSnackbarRes(BettingMessages.toastAndNavigateMessage, 0).show()
        findNavController().navigate(LeagueMenuIds.toastAndNavigateDestination)
    }
    observeEvent(bettingErrorHandler.sideEffects.messageEvents) {
        navigateTo(findNavController(), it)
    }
    observeEvent(bettingErrorHandler.sideEffects.errorEvents) {
        // There are two ways to show a stake error. With a stakeErrorMessage view, the field is
        // recoloured, that text is shown and potentialWinText is hidden. Without one, the field's
        // own error text shows the insufficient-funds message. With no textInputStake, nothing
        // happens.
        textInputStake?.let { stake ->
            stakeErrorMessage?.let { stakeErrorText ->
                ContextCompat.getColorStateList(stake.context, ButtonBaseCheck.stakeErrorColor)?.let { errorColor ->
                    stake.setBoxStrokeColorStateList(errorColor)
                    stake.hintTextColor = errorColor
                }
                stakeErrorText.visibility = View.VISIBLE
                potentialWinText?.visibility = View.GONE
            } ?: run {
                stake.apply {
                    isErrorEnabled = true
                    stake.error = stake.context.getString(BettingMessages.errorInsufficientFunds)
                }
            }
        }
    }
    observeEvent(bettingErrorHandler.sideEffects.limitsEvents) {
        // Limits events need an edit text inside textInputStake. The scroll is posted so it runs
        // after pending layout work, then the field takes focus and the keyboard opens.
        textInputStake?.let {
            it.editText?.let { editText ->
                container?.post { container.smoothScrollTo(0, container.bottom) }
                editText.requestFocus()
                editText.context.showKeyboard(editText)
            }
        }
    }
    observeErrorDialogs(bettingErrorHandler)
    // The cast throws an IllegalStateException when a pagerViewSlot is given but the handler is
    // not a BettingErrorView, so pass the slot only with such a handler.
    pagerViewSlot?.create {
        ErrorPagerContent(
            bettingErrorHandler as? BettingErrorView
                ?: error("Seems like you've specified pagerViewSlot but in that case bettingErrorHandlershould be PagedBettingErrorHandler")
        )
    }
}

/**
 * Each action maps to one string resource, and the result is upper-cased with Kotlin's
 * locale-independent uppercase(), so the ChangeStake label comes back in capitals. The when has no
 * else, so a new BettingAction subtype fails to compile until it gets a label here.
 */
fun BettingAction.getButtonLabel(context: Context): String = when (this) {
    BettingAction.ChangeStake -> context.getString(BettingMessages.actionChangeStake)
    is BettingAction.Confirm -> context.getString(BettingMessages.actionConfirm)
    BettingAction.DeleteSuspendedOutcomes -> context.getString(BettingMessages.actionDeleteSuspendedOutcomes)
    BettingAction.GarriRioLimits -> context.getString(BettingMessages.actionGarriRioLimits)
    BettingAction.Deposit -> context.getString(BettingMessages.actionDeposit)
    BettingAction.AcceptChanges -> context.getString(BettingMessages.actionAcceptChanges)
}.uppercase()

/**
 * Object cases map to fixed resources, while cases that carry a code or errorId resolve their text
 * through errorMessageRes(). Any holder not listed falls back to the unknown-error text.
 */
fun ActionHolder.getErrorMessage(context: Context): String =
    when (this) {
        BettingError.NetworkError -> context.getString(BettingMessages.errorNetwork)
        BettingError.ServerError -> context.getString(BettingMessages.errorServer)
        BettingError.UnknownError -> context.getString(BettingMessages.errorUnknown)
        BetError.InsufficientFunds -> context.getString(BettingMessages.errorInsufficientFunds)
        BetError.Suspended -> context.getString(BettingMessages.errorSuspended)
        BetError.Blocked -> context.getString(BettingMessages.errorBlocked)
        is BetError.CodeError -> context.getString(code.errorMessageRes())
        BetError.Unavailable -> context.getString(BettingMessages.errorUnavailable)
        BetError.Restricted -> context.getString(BettingMessages.errorRestricted)
        BetError.Timeout -> context.getString(BettingMessages.errorTimeout)
        BetError.AccountNotActive -> context.getString(BetErrorCode.ACCOUNT_NOT_ACTIVE.errorMessageRes())
        is BetError.ServerCodeError -> context.getString(code.errorMessageRes())
        BetError.StakeTooLow -> context.getString(BetErrorCode.STAKE_TOO_LOW.errorMessageRes())
        is BetError.UnknownBetError -> context.getString(errorId.errorMessageRes())
        BetError.NonCombinable -> context.getString(BetErrorCode.NON_COMBINABLE_OUTCOMES.errorMessageRes())
        BetError.BetPriceChanged -> context.getString(BetErrorCode.BET_PRICE_CHANGED.errorMessageRes())
        BetError.TransactionTotalTooLow -> context.getString(BetErrorCode.TRANSACTION_TOTAL_TOO_LOW.errorMessageRes())
        BetError.InvalidStake -> context.getString(BetErrorCode.PLACE_INVALID_STAKE.errorMessageRes())
        is BetError.AccountLimitExceeded -> context.getString(errorId.errorMessageRes())
        else -> context.getString(BettingMessages.errorUnknown)
    }

/**
 * The first group returns the short message unchanged. The second passes the short message as the
 * format argument of errorMessageWithDetail, so Timeout becomes that template filled with the
 * timeout text. Anything else also gets the short message.
 */
fun ActionHolder.getFullErrorMessage(context: Context): String =
    when (this) {
        BettingError.NetworkError,
        BettingError.ServerError,
        BettingError.UnknownError,
        is BetError.CodeError,
        BetError.Restricted,
        BetError.InsufficientFunds,
        BetError.Suspended,
        BetError.Blocked,
        -> getErrorMessage(context)

        BetError.Unavailable,
        BetError.Timeout,
        BetError.AccountNotActive,
        is BetError.ServerCodeError,
        -> context.getString(BettingMessages.errorMessageWithDetail, getErrorMessage(context))

        else -> getErrorMessage(context)
    }

/**
 * Shows one alert dialog per error event, titled with errorDialogTitle and using the short
 * getErrorMessage text rather than getFullErrorMessage.
 */
private fun Fragment.observeErrorDialogs(bettingErrorHandler: BettingErrorSource) {
    observeEvent(bettingErrorHandler.bettingErrorEvents) { error ->
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(BettingMessages.errorDialogTitle)
            .setMessage(error.getErrorMessage(requireContext()))
            .apply {
                // A button is added only for a role where findAction returns an action, so a
                // dialog can have zero to three buttons. A click reports that action and the
                // original error to onErrorCta, and the dialog then closes, as AlertDialog buttons
                // do by default.
                error.findAction(BettingAction.Role.POSITIVE)?.let { action ->
                    setPositiveButton(action.getButtonLabel(requireContext())) { dialog, which ->
                        bettingErrorHandler.onErrorCta(action, error)
                    }
                }
                error.findAction(BettingAction.Role.NEUTRAL)?.let { action ->
                    setNeutralButton(action.getButtonLabel(requireContext())) { dialog, which ->
                        bettingErrorHandler.onErrorCta(action, error)
                    }
                }
                error.findAction(BettingAction.Role.NEGATIVE)?.let { action ->
                    setNegativeButton(action.getButtonLabel(requireContext())) { dialog, which ->
                        bettingErrorHandler.onErrorCta(action, error)
                    }
                }
            }
            .create()
            .show()
    }
}
