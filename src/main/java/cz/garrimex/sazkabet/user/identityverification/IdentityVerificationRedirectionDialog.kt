/*
 * Shows an illustration in a dialog and acts on the view model's events. An enrollment event opens
 * enrollment for identity verification, passing the user name and phone number carried by that
 * event. A redirect event builds a link in a coroutine, opens it, and then pops this dialog. Both
 * observers are registered in onViewCreated, after the base class has set up the view.
 */
package cz.garrimex.sazkabet.user.identityverification

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import links.ActivityLinks

import app.compose.components.OnboardingIllustration

import cz.garrimex.sazkabet.user.enrollment.EnrollmentUseCase

import ui.event.observeEvent

import identity.IdentityLinkBuilder
import identity.IdentityVerificationRedirectionViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.navigation3.navigateToDirectionsSafely
import app.navigation3.popBackStackOrFail
import composeui.BaseComposeDialogFragment

class IdentityVerificationRedirectionDialog : BaseComposeDialogFragment() {

    /**
     * Set by injection and read only when a redirect event arrives.
     */
    @Inject lateinit var identityLinkBuilder: IdentityLinkBuilder

    private val viewModel: IdentityVerificationRedirectionViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        OnboardingIllustration()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeEvents()
    }

    private fun observeEvents() {
        observeEvent(viewModel.enrollmentRequested) {
            val dir = IdentityVerificationRedirectionDialogDirections.actionToEnrollment(
                EnrollmentUseCase.IDENTITY_VERIFICATION,
                userName = it.userName,
                phoneNumber = it.phoneNumber
            )
            findNavController().navigateToDirectionsSafely(dir)
        }

        observeEvent(viewModel.redirectRequested) {
            // The coroutine runs in lifecycleScope, so it is cancelled if the fragment is
            // destroyed first. The dialog is popped only after the link has been opened.
            lifecycleScope.launch {
                val link = identityLinkBuilder.buildLink()
                ActivityLinks.open(requireActivity(), link)
                findNavController().popBackStackOrFail()
            }
        }
    }
}
