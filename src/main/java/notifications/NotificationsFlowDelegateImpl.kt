/*
 * Turns push-notification dialog callbacks into posted events and records permission displays in
 * an onboarding data store. Dismissal posts at once, while denial handling and display counting
 * run in coroutines on a scope supplied later. So setCoroutineScope must be called before
 * onPushNotificationsDenied or onPushDialogPermissionDisplayed.
 */
package notifications

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.event.Event
import ui.event.postUnitEvent

class NotificationsFlowDelegateImpl(
    private val dataStore: NotificationsOnboardingDataStore,
) : NotificationsFlowDelegate {
    /**
     * Being lateinit, reading it before setCoroutineScope throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope

    override val dialogDismissedFlow = MutableLiveData<Event<Unit>>()
    override val permissionGrantedFlow = MutableLiveData<Event<Unit>>()
    override val permissionDeniedFlow = MutableLiveData<Event<Unit>>()

    // Routes to the granted or denied flow depending on the stored permission state.
    override fun onPushNotificationsDenied() {
        // The store is queried inside the launched coroutine, so the event is posted later rather
        // than before this method returns.
        scope.launch {
            if (dataStore.canDisplayPermission()) {
                permissionGrantedFlow.postUnitEvent()
            } else {
                permissionDeniedFlow.postUnitEvent()
            }
        }
    }

    override fun onPushDialogDismissed() {
        // Needs no scope, so this works even before setCoroutineScope is called.
        dialogDismissedFlow.postUnitEvent()
    }

    fun setCoroutineScope(coroutineScope: CoroutineScope) {
        scope = coroutineScope
    }

    override fun onPushDialogPermissionDisplayed() {
        scope.launch {
            dataStore.increaseNumberOfPermissionDisplays()
        }
    }
}
