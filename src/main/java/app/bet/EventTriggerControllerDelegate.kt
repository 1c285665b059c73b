/*
 * Turns app start, resume, bet and login signals into trigger events passed to the receiver. Each
 * signal launches its own coroutine in the scope stored by start. So start must run before
 * onBetPlaced or onResume, or the uninitialized lateinit scope throws.
 */
package app.bet

import app.user3.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import user.session.LoggedUser

internal class EventTriggerControllerDelegate(
    private val eventTriggerReceiver: EventTriggerReceiver,
    private val userRepository: UserRepository,
) : EventTriggerController {

    /**
     * Set only in start and read by every launch below.
     */
    private lateinit var scope: CoroutineScope

    private fun sendAppStartEvent() {
        scope.launch { eventTriggerReceiver.trigger(AppStartEvent) }
    }

    // Sends a login event each time the user turns from not logged in to logged in.
    private fun setupLoginEvent() {
        scope.launch {
            // The first emitted value passes distinctUntilChanged, so a user already logged in
            // when start runs also fires UserLogin once. Collection lasts as long as the scope
            // does.
            val logedInFlow = userRepository
                .observeUser()
                .map { it is LoggedUser }
                .distinctUntilChanged()
                .filter { it }
            logedInFlow.collect {
                eventTriggerReceiver.trigger(UserLogin)
            }
        }
    }

    override fun onBetPlaced(betId: String?) {
        scope.launch { eventTriggerReceiver.trigger(PlacedBet(betId)) }
    }

    override fun onResume() {
        scope.launch { eventTriggerReceiver.trigger(AppOnResumeEvent) }
    }

    override fun start(scope: CoroutineScope) {
        this.scope = scope
        sendAppStartEvent()
        setupLoginEvent()
    }
}
