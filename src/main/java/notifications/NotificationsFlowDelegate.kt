/*
 * Declares callbacks for push-notification dialog outcomes and exposes dismissal, grant and denial
 * as LiveData streams of Event-wrapped values.
 */
package notifications

import androidx.lifecycle.LiveData
import ui.event.Event

interface NotificationsFlowDelegate {
    val dialogDismissedFlow: LiveData<Event<Unit>>
    val permissionGrantedFlow: LiveData<Event<Unit>>
    val permissionDeniedFlow: LiveData<Event<Unit>>

    fun onPushDialogDismissed()
    fun onPushDialogPermissionDisplayed()
    fun onPushNotificationsDenied()
}
