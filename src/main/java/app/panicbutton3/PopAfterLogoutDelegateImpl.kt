/*
 * Turns the user repository's user flow into LiveData events. Call initPopAfterLogout with a scope
 * before expecting any events; collection lasts only while that scope is active.
 */
package app.panicbutton3

import androidx.lifecycle.MutableLiveData
import app.user3.UserRepository
import coroutines.safeLaunch
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import kotlinx.coroutines.flow.filter
import ui.event.Event
import ui.event.postUnitEvent
import user.session.AnonymousUser

class PopAfterLogoutDelegateImpl(val userRepository: UserRepository) :
    PopAfterLogoutDelegate {

    override val popAfterLogoutEvents = MutableLiveData<Event<Unit>>()

    override fun initPopAfterLogout(scope: CoroutineScope) {
        // Emits an event each time the observed user becomes anonymous, i.e. after logout
        scope.safeLaunch({
            // Every emitted AnonymousUser fires an event, including repeated ones. Calling init
            // twice starts a second collector and doubles the events.
            userRepository.observeUser()
                .filter { user ->
                    user is AnonymousUser
                }
                .collect {
                    popAfterLogoutEvents.postUnitEvent()
                }
        })
    }
}
