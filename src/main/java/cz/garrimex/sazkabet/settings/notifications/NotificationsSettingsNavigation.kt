/*
 * Builds the argument-free navigation action, known only by its resource id, that leads onward
 * from the notifications settings screen.
 */
package cz.garrimex.sazkabet.settings.notifications

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import resources.R

class NotificationsSettingsNavigation {

    companion object {
        fun destination(): NavDirections =
            ActionOnlyNavDirections(R.id.action_notifications_settings_to_next)
    }
}
