/*
 * Runs the PIN and biometric login screen. The keyboard and PIN view send the entered PIN to the
 * view model, and a successful biometric prompt sends its key. The view model answers with
 * one-shot events, which are mapped to navigation, a snackbar or a shaking, cleared PIN field.
 * When backPopUpTo is nonzero, back presses pop the stack up to and including that destination.
 * The bottom system-bar inset is applied as root padding.
 */
package cz.garrimex.sazkabet.user.simplelogin

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsProvider
import app.betting.errors.ErrorMessageMapper
import app.analytics.screen.BaseScreen
import app.auth.util.BiometryDialogComposer
import app.auth.util.observeLoginTrackingEvents
import app.databinding.PinLoginBaseBinding
import app.model.ScreenType
import app.privevik.PriveVik
import app.snackbar.showSnackbar
import app.tracking3.ScreenTracker
import app.user3.AnimationRes
import app.user3.LayoutRes
import ui.base.BaseBindingActivity
import cz.garrimex.sazkabet.user.registration.RegistrationPayload
import dagger.hilt.android.AndroidEntryPoint
import helpers.BiometryUiHelper
import javax.inject.Inject
import navigation.navigateBack
import navigation.navigateTo
import ui.event.observeEvent

@AndroidEntryPoint
class SimpleLoginFragment :
    SimpleLoginBaseFragment<PinLoginBaseBinding, SimpleLoginViewModel>(
        LayoutRes.simple_login,
        SimpleLoginViewModel::class
    ) {
    @Inject
    lateinit var biometryDialogComposer: BiometryDialogComposer

    @Inject
    lateinit var priveVik: PriveVik

    @Inject
    lateinit var manualTracker: ScreenTracker

    /**
     * Screen descriptor handed to observeLoginTrackingEvents; it marks the screen as an
     * account-login screen not tied to betting and names four analytics providers.
     */
    private val loginAnalyticsEvent = BaseScreen(
        screenType = ScreenType.ACCOUNT_LOGIN,
        screenName = "login",
        relatedToBetting = false,
        executorIds = setOf(AnalyticsProvider.ATI, AnalyticsProvider.LOGGING, AnalyticsProvider.DORSALIN, AnalyticsProvider.SMARTLOOK)
    )

    /**
     * Lazily read from the fragment's arguments; a backPopUpTo of 0 means no custom back handling
     * is installed (see onCreate).
     */
    private val navArgs by navArgs<SimpleLoginFragmentArgs>()

    private fun registerBackHandler() {
        // The callback is bound to this fragment's lifecycle, so it stops intercepting back
        // presses once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            popBackStackToTarget()
        }
    }

    private fun popBackStackToTarget() {
        // With inclusive = true, the backPopUpTo destination itself is removed as well, not just
        // the screens above it.
        findNavController().popBackStack(navArgs.backPopUpTo, inclusive = true)
    }

    private fun observeEvents() {
        observeEvent(viewModel.successEvents) { navigateUp() }
        observeEvent(viewModel.errorEvents) { showError(it) }
        // backPopUpTo is forwarded in navigateToLogin, so the full login screen can return to the
        // same target.
        observeEvent(viewModel.regularLoginEvents) { navigateToLogin() }
        observeEvent(viewModel.biometryDialogEvents) { onBiometryRequested() }
        observeEvent(viewModel.errorDoneEvents) { showPinError() }
        observeEvent(viewModel.networkErrorEvents) { navigateToDefaultScreen() }
        // The payload's playerId and sessionToken become navigation arguments of the registration
        // action.
        observeEvent(viewModel.registrationErrorEvents) { navigateToRegistration(it) }
    }

    private fun showError(error: Throwable) {
        val message = ErrorMessageMapper(requireContext()).getErrorMessage(error)
        showSnackbar(message, 0).show()
    }

    private fun navigateToLogin() {
        findNavController().navigateTo(
            SimpleLoginFragmentDirections.actionSimpleLoginToLogin(navArgs.backPopUpTo)
        )
    }

    private fun onBiometryRequested() {
        startBiometryLogin()
    }

    private fun showPinError() {
        // Shakes the PIN view and then clears it, so the user has to enter the whole PIN again
        // after a rejected attempt.
        with(binding.pinView) {
            startAnimation(AnimationUtils.loadAnimation(context, AnimationRes.shake))
            clear()
        }
    }

    private fun navigateToDefaultScreen() {
        findNavController().navigateTo(SimpleLoginFragmentDirections.actionToDefault())
    }

    private fun navigateToRegistration(payload: RegistrationPayload) {
        findNavController()
            .navigateTo(
                SimpleLoginFragmentDirections
                    .actionToRegistration(payload.playerId, payload.sessionToken)
            )
    }

    private fun navigateUp() {
        findNavController().navigateBack()
    }

    private fun setupPinKeyboard() {
        with(binding) {
            keyboardView.setupWithPinView(pinView)
            keyboardView.setOnBiometryClickListener { onBiometryKeyClick() }
            keyboardView.setBiometryIcon(BiometryUiHelper.getIconRes(priveVik.getBiometryStatus()))

            // Both the filled and the submitted listener end in viewModel.setPin with the same
            // string.
            pinView.setOnPinFilledListener { submitPin(it) }
            pinView.setOnPinSubmittedListener { submitPinFromView(it) }
        }
    }

    private fun onBiometryKeyClick() {
        startBiometryLogin()
    }

    private fun submitPin(pin: String) {
        viewModel.setPin(pin)
    }

    private fun submitPinFromView(pin: String) {
        viewModel.setPin(pin)
    }

    /**
     * The view parameter is not used; the insets are returned unchanged, so child views still
     * receive them.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun applyBottomInset(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        with(binding.root) {
            // Left, top and right padding are kept and only the bottom is replaced, e.g. a 48 px
            // navigation bar gives 48 px of bottom padding.
            setPadding(paddingLeft, paddingTop, paddingRight, bottom)
        }
        return insets
    }

    private fun updateBiometryButton(enabled: Boolean) {
        // The biometry prompt can finish after the view is gone or while paused; this guard skips
        // touching the binding then.
        if (isBound && isResumed) {
            binding.keyboardView.setBiometryEnabled(enabled)
        }
    }

    private fun startBiometryLogin() {
        // The biometry key stays disabled while the prompt is open and is enabled again on both
        // dismissal and success.
        updateBiometryButton(false)
        biometryDialogComposer.show(
            activity = requireActivity(),
            lifecycle = lifecycle,
            onDismiss = ::onBiometryFailed,
            onSuccess = ::onBiometrySuccess
        )
    }

    private fun onBiometryFailed() {
        updateBiometryButton(true)
    }

    private fun onBiometrySuccess(biometryKey: ByteArray) {
        updateBiometryButton(true)
        // Passes null as the first argument together with the key returned by the prompt.
        viewModel.onAuthenticated(null, biometryKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 0 is treated as "no pop target", leaving the system's default back behaviour in place.
        if (navArgs.backPopUpTo != 0) {
            registerBackHandler()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets, keyboard wiring, event observers and login tracking are set up only once the
        // binding's root view exists.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyBottomInset)
        setupPinKeyboard()
        observeEvents()
        observeLoginTrackingEvents(viewModel, requireActivity() as BaseBindingActivity<*, *>, loginAnalyticsEvent, manualTracker)
    }
}
