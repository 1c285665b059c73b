/*
 * Forwards the user from the simple-login redirection either to the PIN check or to the finish
 * destination. The view model emits one of two events based on its flowType argument. The fragment
 * maps each event to a navigation action.
 */
package cz.garrimex.sazkabet.user.redirection.simplelogin

import android.os.Bundle
import android.view.View
import navigation.navigateTo
import androidx.navigation.fragment.findNavController
import app.databinding.SimpleLoginRedirectionBinding
import app.user3.R
import cz.garrimex.sazkabet.user.model.enums.PriveVikFlowType
import ui.event.observeEvent

class SimpleLoginRedirectionFragment :
    SimpleLoginRedirectionFragmentBase<SimpleLoginRedirectionBinding, SimpleLoginRedirectionViewModel>(
        app.user3.LayoutRes.FRAGMENT_SIMPLE_LOGIN_REDIRECTION,
        SimpleLoginRedirectionViewModel::class
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavigation()
    }

    private fun observeNavigation() = with(viewModel) {
        // The received flow type is handed on unchanged as the PIN check action's argument.
        observeEvent(flowTypes) { navigateToCheckPin(it) }
        // A completion carries no data, so it maps to an action with no arguments.
        observeEvent(completions) { navigateToFinish() }
    }

    private fun navigateToCheckPin(type: PriveVikFlowType) =
        findNavController().navigateTo(SimpleLoginRedirectionFragmentDirections.toCheckPin(type))

    private fun navigateToFinish() =
        findNavController().navigateTo(SimpleLoginRedirectionFragmentDirections.toFinish())
}
