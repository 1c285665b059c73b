package app.betting.errors

import betting.flow.BetError
import betting.flow.BettingErrorState
import kotlinx.coroutines.flow.StateFlow

/**
 * View for showing errors in the betting flow.
 */
interface BettingErrorView : BettingErrorSource {
    /**
     * Handles dismiss action
     */
    fun dismiss()

    /**
     * Handles acknowledgeErrors action
     */
    fun acknowledgeErrors()

    /**
     * Reports error to the view
     */
    fun reportError(bettingError: BetError)

    /**
     * Queue of the errors
     */
    val errorsQueue: StateFlow<BettingErrorState>

    /**
     * Emits whether the errors are currently displayed
     */
    val errorsDisplayed: StateFlow<Boolean>
}
