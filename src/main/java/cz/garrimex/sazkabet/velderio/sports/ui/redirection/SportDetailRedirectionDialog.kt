/*
 * Shows no content of its own and only forwards the user to a sport's screen. Once the view
 * exists, it watches two view model events, each carrying a sport id and name. It then navigates
 * to either the leagues screen or the special offers screen through the matching direction.
 */
package cz.garrimex.sazkabet.velderio.sports.ui.redirection

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ui.event.observeEvent
import app.navigation3.navigateToDirectionsSafely
import redirection.AppHeadersProvider
import sport.redirection.SportDetailRedirectionViewModel

class SportDetailRedirectionDialog : AppHeadersProvider() {

    private val viewModel: SportDetailRedirectionViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        // No content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The payload is destructured as id, then name, matching the argument order of the
        // direction factories.
        observeEvent(viewModel.sportDetails) { (sportId, sportName) ->
            findNavController().navigateToDirectionsSafely(
                SportDetailRedirectionDirections.actionToLeagues(sportId, sportName)
            )
        }
        observeEvent(viewModel.specialOffers) { (sportId, sportName) ->
            findNavController().navigateToDirectionsSafely(
                SportDetailRedirectionDirections.actionToSpecialOffers(sportId, sportName)
            )
        }
    }
}
