/*
 * Hosts the onboarding login screen and turns the view model's one-shot events into navigation and
 * feedback. On creation it sends system back presses through NavigationHelper.navigateUp. Once the
 * view exists it subscribes to the events and shows a biometry icon chosen from PriveVik's status.
 * Success opens PIN selection in the ONBOARDING flow, and errors show a short snackbar.
 */
package cz.garrimex.sazkabet.user.onboarding

import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController

import app.databinding.OnboardingBindingBase
import app.privevik.PriveVik
import app.user3.LayoutRes
import app.user3.StringRes

import com.google.android.material.snackbar.Snackbar

import cz.garrimex.sazkabet.user.model.enums.PriveVikFlowType

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import navigation.navigateTo

import app.snackbar.showSnackbar

import helpers.BiometryUiHelper
import helpers.NavigationHelper

import ui.event.observeEvent

@AndroidEntryPoint
class OnboardingLoginFragment :
    OnboardingLoginFragmentBase<OnboardingBindingBase, OnboardingLoginViewModel>(
        LayoutRes.fragment_onboarding_login,
        OnboardingLoginViewModel::class
    ) {

    @Inject
    lateinit var priveVik: PriveVik

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tying the callback to this fragment's lifecycle means it handles back presses only while
        // the fragment is started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            NavigationHelper.navigateUp(findNavController())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViewModelEvents()
        // The biometry status is read once per view creation, so the icon does not follow later
        // status changes.
        binding.mImage.setImageResource(BiometryUiHelper.getIconRes(priveVik.getBiometryStatus()))
    }

    private fun bindViewModelEvents() = with(viewModel) {
        observeEvent(navigateToChoosePinEvent) {
            // No old password is passed, so the destination receives null under that argument.
            findNavController().navigateTo(
                OnboardingLoginFragmentDirections.actionToChoosePin(PriveVikFlowType.ONBOARDING)
            )
        }
        observeEvent(navigateBackEvent) {
            NavigationHelper.navigateUp(findNavController())
        }
        observeEvent(errorEvent) {
            // The event carries only Unit, so the message is always the same fixed string and
            // never the failure's details.
            showSnackbar(
                getString(StringRes.onboarding_activation_error),
                Snackbar.LENGTH_SHORT
            )
                .show()
        }
    }
}
