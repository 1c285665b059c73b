/*
 * Sets out what a betting error owner must expose: an event stream of error holders and the side
 * effects that act on them. initialise, called with a ViewModel as context, passes that
 * ViewModel's scope to the side effects. onErrorCta maps each action to at most one side effect.
 */
package app.betting.errors

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import betting.flow.ActionHolder
import betting.flow.BettingAction
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import ui.event.Event

/**
 * Base of a class with betting errors
 */
interface BettingErrorSource {
    val bettingErrorEvents: LiveData<Event<ActionHolder>>

    val sideEffects: BettingErrorSideEffects

    /**
     * Hands the scope of the context over to the side effects
     */
    context(ViewModel)
    fun initialise(betType: BetType) {
        sideEffects.setScope(this@ViewModel.viewModelScope)
    }

    /**
     * Posts errors to the presenter
     */
    fun postErrors(errors: List<ActionHolder>)

    fun onErrorCta(bettingErrorCta: BettingAction, bettingError: ActionHolder) {
        // AcceptChanges and Confirm do nothing here, so any handling for them has to come from an
        // override. ChangeStake clears the limits event, and GarriRioLimits,
        // DeleteSuspendedOutcomes and Deposit each call one side effect.
        when (bettingErrorCta) {
            is BettingAction.AcceptChanges -> Unit
            BettingAction.ChangeStake -> sideEffects.clearLimitsEvent()
            is BettingAction.Confirm -> Unit
            BettingAction.GarriRioLimits -> sideEffects.showRglimits()
            BettingAction.DeleteSuspendedOutcomes -> sideEffects.deleteSuspendedOutcomes()
            BettingAction.Deposit -> sideEffects.showDeposit()
        }
    }
}
