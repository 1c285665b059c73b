/*
 * Shows a dialog that sends the user into registration, either inside the app or in an external
 * browser, depending on which view model event fires. A web view event carries the player's
 * session and navigates to the in-app registration screen with its player ID and token. A browser
 * event builds the full registration URL, opens it outside the app and then closes the dialog.
 */
package cz.garrimex.sazkabet.user.registration

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.RegistrationRedirectionBinding
import app.design.DividerColorRes
import links.ActivityLinks
import app.navigation3.navigateToDirectionsSafely
import navigation.navigateUpSafe
import app.user3.R
import cz.garrimex.sazkabet.user.widget.Session
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.event.observeEvent

@AndroidEntryPoint
class RegistrationRedirectionDialog :
        RegistrationDialogBase<
                RegistrationRedirectionBinding,
                RegistrationRedirectionViewModel,
        >(
                R.layout.dialog_registration_redirection,
                RegistrationRedirectionViewModel::class,
        ) {

    @Inject
    lateinit var registrationLinkBuilder: RegistrationUrlBuilder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    private fun observeEvents() {
        observeEvent(viewModel.webViewEvent) { navigateToRedirect(it) }
        observeEvent(viewModel.browserEvent) { loadRedirectUrl() }
    }

    private fun navigateToRedirect(credentials: Session) {
        findNavController().navigateToDirectionsSafely(
                NavigateToWebViewRegistrationDirections.createAction(
                        credentials.playerId,
                        credentials.token,
                ),
        )
    }

    private fun loadRedirectUrl() {
        lifecycleScope.launch {
            val url = registrationLinkBuilder.buildUrl()
            ActivityLinks.open(requireActivity(), url)
            // The link opens before navigating up, while requireActivity can still return the
            // hosting activity.
            findNavController().navigateUpSafe()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        with(super.onCreateDialog(savedInstanceState)) {
            // The window background is replaced with the dialog background resource before the
            // dialog is returned.
            window?.setBackgroundDrawableResource(DividerColorRes.dialog_background)
            return this
        }
    }
}
