/*
 * Runs the password-recovery screen by reacting to one-shot events from PassRecoveryViewModel. A
 * successful send shows a confirmation snackbar and navigates back. An error shows its message in
 * a snackbar. The start of a send disposes the lifecycle observer. Observers are registered in
 * onViewCreated, after the superclass call.
 */
package cz.garrimex.sazkabet.user.passrecovery

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import databinding.FragmentPassRecoveryBinding
import app.view.FragmentLifecycleObserver
import app.snackbar.showSnackbar
import navigation.navigateBack
import user.Layouts
import user.RegistrationRedirectArgs
import common.message
import ui.base2.BindingFragment
import ui.event.observeEvent

class PassRecoveryFragment :
    BindingFragment<FragmentPassRecoveryBinding, PassRecoveryViewModel>(
        layoutId = Layouts.fragmentPassRecovery,
        viewModelClass = PassRecoveryViewModel::class
    ) {

    private val navigationHelper = FragmentLifecycleObserver(this)

    private fun observeViewModel() {
        observeEvent(viewModel.navigateLive) {
            showMessage(getString(RegistrationRedirectArgs.passRecoverySent))
            findNavController().navigateBack()
        }
        observeEvent(viewModel.errorLive) {
            showMessage(message(it, requireContext()))
        }
        // The view model posts this event as soon as send is pressed, before the request finishes.
        // So the observer is disposed on every press, including ones that later fail.
        observeEvent(viewModel.sendSuccessLive) {
            navigationHelper.dispose()
        }
    }

    private fun showMessage(message: String) {
        showSnackbar(
            message,
            0
        ).show()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }
}
