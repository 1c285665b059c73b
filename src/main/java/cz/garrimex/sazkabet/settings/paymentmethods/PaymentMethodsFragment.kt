package cz.garrimex.sazkabet.settings.paymentmethods

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import autotracking.AutoTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import paymentmethod.PaymentMethod
import paymentmethod.PaymentMethodTrackingEvent
import paymentmethod.PaymentMethodsScreen
import paymentmethod.PaymentMethodsViewModel
import screentracking.ScreenTrackingConfig
import trackingsection.TrackingSection
import trackingtypes.TrackingEvent
import trackingtypes.TrackingTool
import composeui.BaseComposeFragment

@AndroidEntryPoint
class PaymentMethodsFragment : BaseComposeFragment() {

    private val viewModel: PaymentMethodsViewModel by viewModels()

    @Inject
    lateinit var autoTracker: AutoTracker

    @Composable
    override fun ComposeScreen() {
        // State collection pauses while the lifecycle is below STARTED, so the screen never
        // recomposes from updates it cannot show.
        val state by viewModel.state.collectAsStateWithLifecycle()
        PaymentMethodsScreen(state = state) {
            viewModel.selectPaymentMethod(it)
            // Runs on every pick, after the selection has been passed to the view model.
            trackPaymentMethod(it)
        }
    }

    private fun trackPaymentMethod(method: PaymentMethod) {
        // ASK_NEXT_TIME is still selected but never produces a tracking event; every other method
        // does.
        if (method != PaymentMethod.ASK_NEXT_TIME) {
            // Uses the activity's scope, which is null once the fragment is detached.
            autoTracker.trackEvent(activity?.lifecycleScope, PaymentMethodTrackingEvent(method))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so screen tracking follows the view's lifecycle, not the
        // fragment's.
        autoTracker.trackScreen(
            lifecycleOwner = viewLifecycleOwner, setup = ScreenTrackingConfig(
                section = TrackingSection.ACCOUNT,
                name = "defaultPaymentMethod",
                tools = setOf(TrackingTool.PIANO, TrackingTool.LOGGING, TrackingTool.FACEBOOK),
                eventToTrack = TrackingEvent.SCREEN_VIEW,
            )
        )
    }
}
