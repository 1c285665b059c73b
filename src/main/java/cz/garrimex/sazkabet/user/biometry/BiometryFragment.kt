/*
 * Drives the biometric enrollment screen. On view creation it fills the icon, title, message and
 * button from priveVik.getBiometryStatus(), then subscribes to four view-model event streams. A
 * password event opens the system prompt through priveVikSDK.enrollBiometry inside a lifecycle
 * coroutine. Once that call returns, the fragment asks the view model to complete setup, which
 * emits a continue event plus an onboarding or error event. Continue events and the back button
 * both lead to NavigationHelper.navigateAfterBiometry, and the biometry status is read again at
 * each use rather than cached.
 */
package cz.garrimex.sazkabet.user.biometry

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import app.auth.PriveVikService
import app.auth.PromptData
import app.biometric.BiometricType
import coroutines.safeLaunch
import app.databinding.AbstractBiometryBinding
import ui.event.observeEvent
import helpers.BiometryUiHelper
import helpers.NavigationHelper
import javax.inject.Inject
import app.user3.LayoutRes
import app.user3.StringRes
import app.privevik.PriveVik

/**
 * Offers biometric enrollment. Icon, texts and prompt wording all follow priveVik.getBiometryStatus(),
 * with NONE treated like fingerprint.
 */
class BiometryFragment : BaseBiometryFragment<AbstractBiometryBinding, BiometryViewModel>(
    LayoutRes.fragment_biometry,
    BiometryViewModel::class
) {

    /**
     * Both injected fields are lateinit, so they must be filled before onViewCreated reads
     * priveVik, or the access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var priveVikSDK: PriveVikService

    @Inject
    lateinit var priveVik: PriveVik

    /**
     * Wires each view-model stream to its handler; the password stream is the only one whose
     * payload is used.
     */
    private fun observeEvents() {
        observeEvent(
            liveData = viewModel.continueEvents,
            observeFun = { onContinue() }
        )
        observeEvent(
            liveData = viewModel.passwordEvents,
            observeFun = ::onPassword
        )
        observeEvent(
            liveData = viewModel.onboardingEvents,
            observeFun = { onOnboardingSuccess() }
        )
        observeEvent(
            liveData = viewModel.biometryErrors,
            observeFun = { onBiometrySetupError() }
        )
    }

    private fun onContinue() {
        NavigationHelper.navigateAfterBiometry(findNavController())
    }

    private fun onPassword(password: String) {
        showBiometrySetupDialog(password)
    }

    private fun onOnboardingSuccess() {
        Toast.makeText(
            requireActivity(),
            StringRes.biometry_onboarding_toast,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * The when is an expression with no else branch, so it compiles only while these cases cover
     * every BiometricType value; NONE shares the fingerprint wording.
     */
    private fun onBiometrySetupError() {
        Toast.makeText(
            requireActivity(),
            when (priveVik.getBiometryStatus()) {
                BiometricType.GENERIC -> StringRes.biometry_toast_generic
                BiometricType.NONE, BiometricType.FINGERPRINT -> StringRes.biometry_toast_fingerprint
                BiometricType.FACE, BiometricType.IRIS -> StringRes.biometry_toast_face
            },
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Returns a lambda that addCallback wraps, so pressing back skips the prompt and leaves the
     * screen exactly as a continue event would.
     */
    private fun backCallback() = { _: OnBackPressedCallback ->
        NavigationHelper.navigateAfterBiometry(findNavController())
    }

    private fun showBiometrySetupDialog(passwordRaw: String) {
        // Below API 23 this does nothing: no prompt is shown and completeSetup is never called, so
        // no continue event follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // One status read feeds both the title and the description, so they always name the
            // same biometry type.
            val biometryType = priveVik.getBiometryStatus()
            val title = getString(
                StringRes.biometry_prompt_title,
                BiometryUiHelper.getPromptName(biometryType, requireContext())
            )
            val description = getString(
                when (biometryType) {
                    BiometricType.GENERIC -> StringRes.biometry_prompt_description_generic
                    BiometricType.NONE, BiometricType.FINGERPRINT -> StringRes.biometry_prompt_description_fingerprint
                    BiometricType.FACE, BiometricType.IRIS -> StringRes.biometry_prompt_description_face
                }
            )
            // completeSetup runs only after enrollBiometry returns normally; if it throws, the
            // block stops there and no follow-up events are emitted.
            lifecycle.coroutineScope.safeLaunch(execute = {
                val promptData = PromptData(
                    password = passwordRaw,
                    context = requireContext(),
                    fragment = this@BiometryFragment,
                    title = title,
                    description = description
                )
                priveVikSDK.enrollBiometry(promptData)
                viewModel.completeSetup()
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner keeps the callback active only while the
        // fragment is at least started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = backCallback())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()

        // A single status read drives all four views; getName is resolved twice, once for the
        // title and once for the message.
        val biometryType = priveVik.getBiometryStatus()
        with(binding) {
            iconView.setImageResource(BiometryUiHelper.getIconRes(biometryType))
            titleView.text = getString(
                StringRes.biometry_title,
                BiometryUiHelper.getName(biometryType, requireContext())
            )
            messageView.text = getString(
                StringRes.biometry_message,
                BiometryUiHelper.getName(biometryType, requireContext())
            )
            secondButton.text = getString(
                StringRes.biometry_button,
                BiometryUiHelper.getButtonLabel(biometryType, requireContext())
            )
        }
    }
}
