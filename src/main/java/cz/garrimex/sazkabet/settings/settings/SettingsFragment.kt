/*
 * Shows the settings list as a Compose screen and sends the user on to each settings destination.
 * ComposeScreen reads the view model's item list and passes each button tap back to the view model
 * as the selected section. Separately, onViewCreated subscribes to six navigation events of the
 * same view model. Each event is bound to a private helper that asks the fragment's NavController
 * to follow one SettingsNavigation action.
 */
package cz.garrimex.sazkabet.settings.settings

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import ui.event.observeEvent
import navigation.navigateTo

internal class SettingsFragment : SettingsFragmentBase() {

   /**
    * viewModels() scopes this to the fragment, so the composed screen and the event observers
    * share one instance.
    */
   private val viewModel: SettingsViewModel by viewModels()

   @Composable
   override fun ComposeScreen() {
      // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Reading
      // the value during composition makes the screen recompose on each new list.
      val items = extractItems(viewModel.state.collectAsStateWithLifecycle())
      SettingsScreen(
         items = items,
         onSelect = viewModel::navigateTo
      )
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      // Each navigation event of the view model opens its settings destination
      with(viewModel) {
         observeEvent(jalveDorNavigation) { navigateToJalveDor() }
         observeEvent(themeNavigation) { navigateToTheme() }
         observeEvent(consentsNavigation) { navigateToConsents() }
         observeEvent(notificationsNavigation) { navigateToNotifications() }
         observeEvent(moreInfoNavigation) { navigateToMoreInfo() }
         observeEvent(priveVikNavigation) { navigateToPriveVik() }
      }
   }

   private fun navigateToJalveDor() =
      findNavController().navigateTo(SettingsNavigation.jalveDorAction())

   private fun navigateToTheme() =
      findNavController().navigateTo(SettingsNavigation.themeAction())

   private fun navigateToConsents() =
      findNavController().navigateTo(SettingsNavigation.consentsAction())

   private fun navigateToNotifications() =
      findNavController().navigateTo(SettingsNavigation.notificationsAction())

   private fun navigateToMoreInfo() =
      findNavController().navigateTo(SettingsNavigation.moreInfoAction())

   private fun navigateToPriveVik() =
      findNavController().navigateTo(SettingsNavigation.priveVikAction())

   private fun extractItems(
      state: State<List<SettingsItem>>
   ): List<SettingsItem> {
      return state.value
   }
}
