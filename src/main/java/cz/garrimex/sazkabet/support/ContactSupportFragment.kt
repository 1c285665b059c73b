/*
 * Shows a screen that waits for the view model's user event, then passes the user's playerId and
 * the host activity to the injected share helper and navigates back. Field injection of the helper
 * relies on the Hilt entry point annotation.
 */
package cz.garrimex.sazkabet.support

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.di.LayoutIds
import dagger.hilt.android.AndroidEntryPoint
import databinding.EmptyLayoutBinding
import javax.inject.Inject
import navigation.navigateBack
import share.SubjectShareHelper
import ui.event.observeEvent
import user.session.User

@AndroidEntryPoint
class ContactSupportFragment :
    HiltContactSupportFragmentBase<EmptyLayoutBinding, ContactSupportViewModel>(
        LayoutIds.fragmentContactSupport,
        ContactSupportViewModel::class
    ) {

    @Inject
    lateinit var supportEmailIntent: SubjectShareHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvent(viewModel.user) { user -> launchSupportEmail(user) }
    }

    private fun launchSupportEmail(user: User) {
        supportEmailIntent.shareSubject(requireActivity(), user.playerId)
        // Leaves this screen as soon as the share helper call returns.
        findNavController().navigateBack()
    }

}
