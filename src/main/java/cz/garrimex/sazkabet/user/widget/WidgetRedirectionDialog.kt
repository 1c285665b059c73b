/*
 * Shows a dialog that turns one-shot events from WidgetRedirectionViewModel into navigation
 * actions. Once the view exists, four event streams are observed, each mapped to its own
 * destination. The widget payload and the session pass their player id and token into
 * RedirectDestinations. The other two streams open fixed destinations with no arguments. The
 * dialog window's background is set when the dialog is created.
 */
package cz.garrimex.sazkabet.user.widget

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import account.R
import app.databinding.AbstractWidgetBinding
import ui.event.observeEvent
import app.navigation3.navigateToDirectionsSafely
import app.user3.LeagueMenuIds
import androidx.navigation.ActionOnlyNavDirections

class WidgetRedirectionDialog : WidgetRedirectionBaseFragment<AbstractWidgetBinding, WidgetRedirectionViewModel>(
    R.layout.dialog_widget_redirection,
    WidgetRedirectionViewModel::class,
) {
    private fun bindViewModel() {
        observeEvent(viewModel.widgetPayloadLiveData) { payload ->
            findNavController().navigateToDirectionsSafely(
                RedirectDestinations.toWidget(
                    widget = payload.widget,
                    playerId = payload.playerId,
                    sessionToken = payload.sessionToken,
                ),
            )
        }

        // The session's player id and token go on to the deposit redirection.
        observeEvent(viewModel.sessionLiveData) { session ->
            findNavController().navigateToDirectionsSafely(
                RedirectDestinations.toDepositRedirection(
                    playerId = session.playerId,
                    sessionToken = session.token,
                ),
            )
        }

        // A deposit-availability event opens the limits destination, and the event's content is
        // ignored.
        observeEvent(viewModel.depositAvailableLiveData) {
            findNavController().navigateToDirectionsSafely(ActionOnlyNavDirections(LeagueMenuIds.limitsDestination))
        }

        // A web-view event opens the registration destination, also with no arguments.
        observeEvent(viewModel.webViewLiveData) {
            findNavController().navigateToDirectionsSafely(ActionOnlyNavDirections(LeagueMenuIds.registrationDestination))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on each view creation, after the base class's setup, so a recreated view
        // registers its observers again.
        bindViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        window?.setBackgroundDrawableResource(design.R.color.dialog_background)
    }
}
