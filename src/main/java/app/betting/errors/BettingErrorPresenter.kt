/*
 * Splits incoming betting errors by type: a BettingError is posted as a one-shot LiveData event,
 * while a BetError goes to the pager, which decides whether the side effects must also handle it.
 * initialise must run inside a ViewModel before errorsQueue or errorsDisplayed are read, because
 * both are lateinit and are copied from the pager only after it starts. dismiss moves the pager to
 * the next page and acknowledgeErrors moves it back to the previous page.
 */
package app.betting.errors

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import betting.flow.ActionHolder
import betting.flow.BetError
import betting.flow.BettingAction
import betting.flow.BettingError
import betting.flow.BettingErrorState
import kotlinx.coroutines.flow.StateFlow
import ui.event.Event

class BettingErrorPresenter(
    private val bettingErrorPager: BettingErrorPager,
    override val sideEffects: BettingErrorSideEffects
) : BettingErrorView {

    override val bettingErrorEvents: MutableLiveData<Event<ActionHolder>> = MutableLiveData()
    override lateinit var errorsQueue: StateFlow<BettingErrorState>
    override lateinit var errorsDisplayed: StateFlow<Boolean>

    override fun postErrors(errors: List<ActionHolder>) {
        // A holder that is neither a BettingError nor a BetError matches no branch and is dropped.
        errors.forEach { error ->
            when (error) {
                is BettingError -> bettingErrorEvents.postValue(Event(error))
                is BetError -> {
                    val shouldDispatch = bettingErrorPager.addNonCombinableError(error)
                    // The side effect runs only when the pager returns true for this error.
                    if (shouldDispatch) sideEffects.handleError(error)
                }
            }
        }
    }

    override fun reportError(bettingError: BetError) {
        bettingErrorPager.addErrorToBothLists(bettingError)
    }

    context(ViewModel)
    override fun initialise(betType: BetType) {
        // The base step gives the side effects the viewModelScope first, then the pager is started
        // with the same ViewModel.
        super.initialise(betType)
        bettingErrorPager.start(this@ViewModel, betType)
        // Both flows are read only after start; reading them before initialise throws, since they
        // are lateinit.
        errorsQueue = bettingErrorPager.errorsQueue
        errorsDisplayed = bettingErrorPager.errorsDisplayed
    }

    override fun dismiss() {
        bettingErrorPager.nextPage()
    }

    override fun acknowledgeErrors() {
        bettingErrorPager.previousPage()
    }

    override fun onErrorCta(bettingErrorCta: BettingAction, bettingError: ActionHolder) {
        // The base handler runs the side effect for the action before a BetError is added back to
        // the pager.
        super.onErrorCta(bettingErrorCta, bettingError)
        if (bettingError is BetError) {
            bettingErrorPager.addError(bettingError)
        }
    }
}
