/*
 * Lets a fragment react to the contest page's navigation: each event from the view model's
 * navigationEvents is routed to one of three callbacks.
 */
package events

import androidx.fragment.app.Fragment
import screen.ChlupotocNavigation
import screen.ChlupotocViewModel
import ui.event.observeEvent

/** Hands each navigation event of the contest's page to its callback. */
fun Fragment.observeNavigationEvents(
    viewModel: ChlupotocViewModel,
    onNavigateToGame: (String) -> Unit,
    onGoBack: () -> Unit,
    onNavigateToRules: (String) -> Unit,
) {
    // Game and rules events pass their route string on.
    observeEvent(viewModel.navigationEvents) { event ->
        when (event) {
            is ChlupotocNavigation.ToGame -> onNavigateToGame(event.route)
            is ChlupotocNavigation.ToRules -> onNavigateToRules(event.route)
            // Back is a single object, so it is matched by equality and carries no data.
            ChlupotocNavigation.Back -> onGoBack()
        }
    }
}
