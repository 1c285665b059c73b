/*
 * Contract for starting event triggering in a scope and reporting bets and resumes.
 */
package app.bet

import kotlinx.coroutines.CoroutineScope

interface EventTriggerController {
    fun start(scope: CoroutineScope)
    fun onBetPlaced(betId: String?)
    fun onResume()
}
