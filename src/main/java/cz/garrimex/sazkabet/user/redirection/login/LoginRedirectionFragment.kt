/*
 * Routes the user either to the full login screen or to the simple login screen. The view model
 * makes the choice and fires one of two events. The fragment turns the event into a navigation
 * action that carries the backPopUpTo argument this screen received.
 */
package cz.garrimex.sazkabet.user.redirection.login

import android.os.Bundle
import android.view.View
import navigation.navigateTo
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.LoginRedirectionBinding
import app.user3.R
import ui.event.observeEvent

class LoginRedirectionFragment :
    LoginRedirectionFragmentBase<LoginRedirectionBinding, LoginRedirectionViewModel>(
        app.user3.LayoutRes.FRAGMENT_LOGIN_REDIRECTION,
        LoginRedirectionViewModel::class
    ) {

    /**
     * Read from the fragment's arguments on first use; backPopUpTo is 0 when the bundle lacks it.
     */
    private val args: LoginRedirectionFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavigation()
    }

    private fun observeNavigation() = with(viewModel) {
        // The view model fires only one of these two events, once, when it is created, so only one
        // of these handlers has anything to react to.
        observeEvent(loginEvents) { navigateToLogin() }
        observeEvent(simpleLoginEvents) { navigateToSimpleLogin() }
    }

    /**
     * Passes backPopUpTo on unchanged, so the login screen gets the same value this screen was
     * given.
     */
    private fun navigateToLogin() =
        findNavController().navigateTo(LoginRedirectionFragmentDirections.toLogin(args.backPopUpTo))

    private fun navigateToSimpleLogin() =
        findNavController().navigateTo(LoginRedirectionFragmentDirections.toSimpleLogin(args.backPopUpTo))
}
