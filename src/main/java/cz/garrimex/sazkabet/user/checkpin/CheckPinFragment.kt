/*
 * Runs a PIN-entry screen: the keyboard view fills the pin view, and each PIN the pin view reports
 * is passed to the view model's updatePin. The view model answers through one-shot event flows.
 * This fragment turns those events into clearing (and sometimes shaking) the pin view, navigating
 * onward with the PIN and flow type, showing snackbars, or stepping back. Back presses take the
 * same step back as the exit event.
 */
package cz.garrimex.sazkabet.user.checkpin

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import app.betting.errors.ErrorMessageMapper
import navigation.navigateBack
import app.databinding.AbstractCheckPinBinding
import app.snackbar.showSnackbar
import app.snackbar.showSnackbarRes
import app.user3.AnimationRes
import app.user3.LayoutRes
import app.user3.StringRes
import cz.garrimex.privevik.view.PriveVikPinView
import ui.event.observeEvent

class CheckPinFragment :
    BaseCheckPinFragment<AbstractCheckPinBinding, CheckPinViewModel>(
        LayoutRes.checkPin,
        CheckPinViewModel::class,
    ) {

    private fun observeViewModel() {
        observeEvent(viewModel.loadingEventFlow) {
            // The shake happens only on true, but the pin is cleared on every event, so the next
            // entry always starts empty.
            if (it) {
                binding.pinView.startAnimation(AnimationUtils.loadAnimation(context, AnimationRes.shake))
            }
            binding.pinView.clearPin()
        }
        // The pair arrives as (pin, flow type), but the choose-pin action takes the flow type
        // first and the pin as its old password, so the arguments go in swapped order here, unlike
        // the biometry call below.
        observeEvent(viewModel.changePinEventFlow) { (pin, priveVikFlowType) ->
            findNavController().navigate(
                CheckPinFragmentDirections.actionCheckPinToChoosePin(priveVikFlowType, pin),
            )
        }
        observeEvent(viewModel.biometryEventFlow) { (pin, priveVikFlowType) ->
            findNavController().navigate(
                CheckPinFragmentDirections.actionCheckPinToBiometry(pin, priveVikFlowType),
            )
        }
        observeEvent(viewModel.errorEventFlow) { error ->
            showSnackbar(ErrorMessageMapper(requireContext()).getErrorMessage(error), 0).show()
        }
        observeEvent(viewModel.resetEventFlowValue) {
            showSnackbarRes(StringRes.pinResetMessage).show()
        }
        observeEvent(viewModel.exitEventFlow) {
            findNavController().navigateBack()
        }
    }

    private fun setupPinInput() {
        val pinListener = object : PriveVikPinView.PinListener {
            override fun onPinEntered(pin: String) {
                viewModel.updatePin(pin)
            }
        }
        // Both listeners forward to updatePin, so a PIN reaches the view model whichever callback
        // the pin view uses.
        val biometryPinListener = object : PriveVikPinView.BiometryPinListener {
            override fun onPinEntered(pin: String) {
                viewModel.updatePin(pin)
            }
        }

        binding.keyboardView.setBiometryVisibility(false)
        binding.keyboardView.setupWithPinView(binding.pinView)
        binding.pinView.setBiometryPinListener(biometryPinListener)
        binding.pinView.setPinListener(pinListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // It is registered with this fragment as owner, so it is active only while the fragment is
        // started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().navigateBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPinInput()
        observeViewModel()
    }
}
