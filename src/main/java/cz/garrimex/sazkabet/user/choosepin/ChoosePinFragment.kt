/*
 * Runs a PIN entry screen. The keypad and PIN view report every PIN change to the view model
 * through updatePin. The view model answers with one-shot events, which the fragment turns into
 * navigation, toasts, an error shake or a cleared PIN. onViewCreated wires the input listeners
 * first and then subscribes to the events. A back-press callback registered in onCreate sends
 * every back action through navigateBack.
 */
package cz.garrimex.sazkabet.user.choosepin

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import navigation.navigateBack
import cz.garrimex.privevik.view.PriveVikPinView
import app.databinding.AbstractChoosePinBinding
import ui.event.observeEvent
import ui.base2.observeNavResult
import app.navigation3.navigateToDirectionsSafely
import resources.AnimationRes
import app.user3.LayoutRes
import app.user3.LeagueMenuIds
import app.user3.StringRes

/**
 * The base class gets the layout and the view model class, and it supplies the binding and
 * viewModel used below.
 */
class ChoosePinFragment : BaseChoosePinFragment<AbstractChoosePinBinding, ChoosePinViewModel>(
    LayoutRes.fragment_choose_pin,
    ChoosePinViewModel::class,
) {
    private fun observeViewModel() {
        observeEvent(viewModel.weakPinEvents) {
            // The event's payload is ignored, so the only effect is to leave the screen through
            // the finish action.
            findNavController().navigateToDirectionsSafely(ChoosePinFragmentDirections.actionToFinish())
        }
        // The incorrect-PIN shake plays only when the flag is true. The PIN is cleared in both
        // cases, so the user always starts again from an empty field.
        observeEvent(viewModel.pinErrorEvents) { isPinCodeIncorrect ->
            if (isPinCodeIncorrect) {
                binding.pinView.startAnimation(
                    AnimationUtils.loadAnimation(context, AnimationRes.pin_error)
                )
            }
            binding.pinView.clearPin()
        }
        observeEvent(viewModel.resetEvents) {
            findNavController().navigateBack()
        }
        // The payload is destructured into password and flowType, which become the arguments of
        // the biometry action.
        observeEvent(viewModel.pinConfirmedEvents) { (password, flowType) ->
            findNavController().navigateToDirectionsSafely(ChoosePinFragmentDirections.actionChoosePinToBiometry(
                password = password,
                flowType = flowType,
            ))
        }
        observeEvent(viewModel.pinInvalidEvents) {
            Toast.makeText(
                requireActivity(),
                StringRes.pin_invalid,
                Toast.LENGTH_LONG
            ).show()
        }
        observeEvent(viewModel.changeSuccessEvents) {
            Toast.makeText(
                requireActivity(),
                StringRes.pin_change_success,
                Toast.LENGTH_LONG
            ).show()
        }
        // Answer of the dialog, delivered through this destination's saved state
        observeNavResult<Boolean>(LeagueMenuIds.choosePinFragment, "KEY_DIALOG_ANSWER") {
            // Returning true follows the observeNavResult callback contract for a handled answer.
            viewModel.onPinAcceptedResult(it)
            true
        }
    }

    private fun setupPinViews() {
        // The biometry key is hidden before the keyboard is linked, so this screen never offers
        // it.
        binding.keyboardView.setBiometryVisibility(false)
        // After this link, keypad presses write into pinView, and the listeners below see the
        // result.
        binding.keyboardView.setupWithPinView(binding.pinView)
        // The change listener and the entered listener both call updatePin. The view model
        // therefore receives partial PINs as well as the completed one, and it must tell them
        // apart by the value alone.
        binding.pinView.setPinChangedListener(object : PriveVikPinView.PinChangedListener {
            override fun onPinChanged(pin: String) {
                viewModel.updatePin(pin)
            }
        })
        binding.pinView.setPinEnteredListener(object : PriveVikPinView.PinEnteredListener {
            override fun onPinEntered(pin: String) {
                viewModel.updatePin(pin)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is scoped to this fragment's lifecycle and replaces the default back
        // handling with navigateBack. Registering it in onCreate makes it active before the view
        // exists.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().navigateBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listeners are attached before the observers, and both work on the same
        // binding.pinView instance.
        setupPinViews()
        observeViewModel()
    }

    companion object
}
