/*
 * Builds the NavDirections that the settings fragment hands to its NavController, with one factory
 * per destination. Each factory wraps a route id from Routes and passes no arguments.
 */
package cz.garrimex.sazkabet.settings.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import resources.Routes

// Navigation actions leading from the settings screen
internal class SettingsNavigation {
   companion object {
      /**
       * Every call creates a new ActionOnlyNavDirections, which carries only the action id and an
       * empty argument bundle.
       */
      fun jalveDorAction(): NavDirections = ActionOnlyNavDirections(Routes.actionToJalveDor)
      fun consentsAction(): NavDirections = ActionOnlyNavDirections(Routes.actionToConsents)
      fun moreInfoAction(): NavDirections = ActionOnlyNavDirections(Routes.actionToMoreInfo)
      fun notificationsAction(): NavDirections = ActionOnlyNavDirections(Routes.actionToNotifications)
      fun priveVikAction(): NavDirections = ActionOnlyNavDirections(Routes.actionToPriveVik)
      fun themeAction(): NavDirections = ActionOnlyNavDirections(Routes.actionToTheme)
   }
}
