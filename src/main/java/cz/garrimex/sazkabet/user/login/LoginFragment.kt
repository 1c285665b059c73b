/*
 * Runs the login screen by turning the view model's one-shot events into navigation, snackbars,
 * dial-support calls and OTP view actions. It also sends OTP entry changes and resend-link taps
 * back to the view model. The view model makes every navigation decision, and the fragment only
 * reacts to it. One analytics screen object serves both the screen tracking and the login tracking
 * observer. The back handler is set up in onCreate, while all binding work waits for
 * onViewCreated.
 */
package cz.garrimex.sazkabet.user.login

import app.analytics.AnalyticsProvider
import app.analytics.EventGroup
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.addCallback
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.util.observeLoginTrackingEvents
import common.icon
import common.message
import ui.base.BaseBindingActivity
import cz.garrimex.sazkabet.user.model.enums.PriveVikFlowType
import cz.garrimex.sazkabet.user.passreset.PasswordResetPayload
import cz.garrimex.sazkabet.user.registration.RegistrationPayload
import app.databinding.LoginBinding
import ui.event.observeEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.model.ScreenType
import navigation.navigateBack
import navigation.navigateTo
import app.analytics.screen.BaseScreen
import share.DefaultClientConfig
import app.snackbar.setIcon
import app.view.OtpEntryListener
import app.snackbar.showSnackbar
import app.tracking3.ScreenTracker
import otp.bindOtpEntry
import user.R
import app.view.FragmentLifecycleObserver
import widgets.open

class LoginFragment :
    LoginFragmentBase<LoginBinding, LoginViewModel>(
        app.user3.LayoutRes.FRAGMENT_LOGIN,
        LoginViewModel::class
    ) {

    /**
     * Bound to this fragment's lifecycle. resetOtpEntry disposes it each time the view model
     * reports that a login started.
     */
    private val otpHelper = FragmentLifecycleObserver(this)

    /**
     * Both the trackScreen call and observeLoginTrackingEvents use this object, so they report the
     * same screen type, name and five providers.
     */
    private val analyticsScreen = BaseScreen(
        screenType = ScreenType.ACCOUNT_LOGIN,
        screenName = "login",
        executorIds = setOf(
            AnalyticsProvider.ATI,
            AnalyticsProvider.LOGGING,
            AnalyticsProvider.FACEBOOK,
            AnalyticsProvider.DORSALIN,
            AnalyticsProvider.SMARTLOOK
        ),
        measurementOption = EventGroup.SCREEN_VIEW
    )

    @Inject lateinit var manualTracker: ScreenTracker

    /**
     * Parsed lazily from the fragment arguments. The first access throws if backPopUpTo is absent,
     * because LoginFragmentArgs.fromBundle requires it.
     */
    private val navArgs: LoginFragmentArgs by navArgs()

    /**
     * Subscribes to every view-model event stream. It reads binding, so it may only run after the
     * view exists.
     */
    private fun bindViewModel() {
        val otpEntry = binding.otpLoginView
        bindOtpEntry(otpEntry, viewModel)
        observeEvent(viewModel.forgotPasswordEvents) {
            navigateToForgotPassword(it)
        }
        observeEvent(viewModel.loginResults) {
            handleOnboardingResult(it)
        }
        observeEvent(viewModel.loginErrors) {
            showError(it)
        }
        observeEvent(viewModel.loginStartedEvents) {
            resetOtpEntry(it)
        }
        observeEvent(viewModel.registrations) {
            navigateToRegistration(it)
        }
        observeEvent(viewModel.connectionErrorEvents) {
            navigateToNextStep(it)
        }
        observeEvent(viewModel.passwordResetPayloads) { payload ->
            navigateToPasswordReset(payload)
        }
        // A tap on the resend link calls triggerRetry, and the retry event that comes back opens
        // dial support here.
        observeEvent(viewModel.retryEvents) { showDialSupport(it) }
        observeEvent(viewModel.otpRequestEvents) { triggerOtpLoginClick(it) }
    }

    @Inject
    lateinit var dialSupportIntent: DefaultClientConfig

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        // The insets are returned unconsumed, so child views still receive them after the root
        // takes its bottom padding.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            windowInsets.applyBottomInsets()
        }

        // Launched in the lifecycle's coroutine scope, so the tracking call is cancelled if the
        // fragment is destroyed first.
        lifecycle.coroutineScope.launch {
            manualTracker.trackScreen(analyticsScreen)
        }
        
        // The host activity must be a BaseBindingActivity, or this cast throws ClassCastException.
        observeLoginTrackingEvents(viewModel, requireActivity() as BaseBindingActivity<*, *>, analyticsScreen, manualTracker)

        binding.otpLoginView.onOtpEntryChanged = OtpEntryListener(viewModel::setOtpEntry)

        // Builds the text as a plain prefix, then an underlined clickable link, then a plain
        // suffix. Only the middle part reacts to taps.
        binding.resendText.text = buildSpannedString {
            append(getString(R.string.otp_resend_prefix))
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    viewModel.triggerRetry()
                }
            }
            val underline = UnderlineSpan()
            inSpans(clickableSpan, underline) {
                append(getString(R.string.otp_resend_link))
            }
            append(getString(R.string.otp_resend_suffix))
        }
        // Without LinkMovementMethod, the TextView would never pass taps on to the ClickableSpan.
        binding.resendText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A backPopUpTo of 0 keeps the default back behaviour. Any other value is a destination id
        // to pop back to.
        if (navArgs.backPopUpTo != 0) registerBackHandler()
    }

    private fun registerBackHandler() {
        // The fragment is the owner, so the callback is removed when the fragment is destroyed.
        // Passing inclusive true also pops the backPopUpTo destination itself.
        requireActivity().onBackPressedDispatcher.addCallback(this) { findNavController().popBackStack(navArgs.backPopUpTo, true) }
    }

    private fun triggerOtpLoginClick(unit: Unit) {
        // Fires the OTP view's own click handling as if the user had tapped it.
        binding.otpLoginView.performClick()
    }

    private fun showDialSupport(it: Unit) = dialSupportIntent.startDialSupport(requireActivity())

    private fun navigateToPasswordReset(payload: PasswordResetPayload) {
        findNavController().navigateTo(LoginFragmentDirections.actionToPasswordReset(payload))
    }

    private fun navigateToNextStep(it: Unit) {
        findNavController().navigateTo(LoginFragmentDirections.actionToAuthFlow())
    }

    private fun navigateToForgotPassword(it: Unit) {
        findNavController().open("forgotpassword")
    }

    /**
     * True opens the simple login screen in the ONBOARDING flow. False leaves this screen via
     * navigateBack.
     */
    private fun handleOnboardingResult(onboardingIsRequired: Boolean) {
        if (onboardingIsRequired) {
            findNavController().navigateTo(LoginFragmentDirections.actionToSimpleLogin(PriveVikFlowType.ONBOARDING))
        } else {
            findNavController().navigateBack()
        }
    }

    private fun showError(it: Throwable) {
        // The text and the icon both come from the same Throwable, so the snackbar's message and
        // icon match the error.
        val errorText = message(it, requireContext())
        val errorIcon = icon(it, requireContext())
        showSnackbar(errorText, 0)
            .setIcon(errorIcon)
            .show()
    }

    private fun resetOtpEntry(it: Unit) {
        otpHelper.dispose()
    }

    private fun navigateToRegistration(registrationPayload: RegistrationPayload) {
        // Either value may be null. LoginFragmentDirections puts both keys into the arguments
        // anyway.
        findNavController().navigateTo(
            LoginFragmentDirections.actionToRegistration(
                registrationPayload.playerId,
                registrationPayload.sessionToken
            )
        )
    }

    // Pads the root view so its content stays clear of the bottom insets.
    private fun WindowInsetsCompat.applyBottomInsets(): WindowInsetsCompat {
        val nav = getInsets(WindowInsetsCompat.Type.navigationBars())
        // Keeps the left, top and right padding and replaces only the bottom padding with the
        // navigation-bar inset. For example, a 48 px bar gives 48 px bottom padding, and any
        // bottom padding from the layout is lost.
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            nav.bottom
        )
        return this
    }
}
