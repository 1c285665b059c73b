/*
 * Shows the payment-method screen from the view model's state, hands each selection to the view
 * model and then logs it for analytics. When the view is created it attaches the injected auto
 * tracker with this screen's description. The tracker is injected before onViewCreated runs, so
 * both the attach and the later events can use it.
 */
package cz.garrimex.sazkabet.settings.paymentmethods

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsProvider
import app.analytics.EventGroup
import app.analytics.screen.BaseScreen
import app.model.ScreenType
import app.tracking3.AutoTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.hostpage.PaymentMethod
import paymentmethod.PaymentMethodTrackingEvent
import paymentmethod.PaymentMethodsScreen
import paymentmethod.PaymentMethodsViewModel
import composeui.BaseComposeFragment

@AndroidEntryPoint
class PaymentMethodsFragment : BaseComposeFragment() {

    private val viewModel: PaymentMethodsViewModel by viewModels()

    @Inject
    lateinit var autoTracker: AutoTracker

    @Composable
    override fun ComposeScreen() {
        // Collects only while the lifecycle is at least started, and each new state recomposes the
        // screen.
        val state by viewModel.state.collectAsStateWithLifecycle()
        PaymentMethodsScreen(state = state) {
            viewModel.selectPaymentMethod(it)
            // Tracking runs after the view model has been told about the selection, so the order
            // is fixed.
            trackPaymentMethod(it)
        }
    }

    private fun trackPaymentMethod(method: PaymentMethod) {
        // NONE (ask next time) is still selected but never produces a tracking event; every other
        // method does.
        if (method != PaymentMethod.NONE) {
            // activity is null once the fragment is detached, so the scope passed here can be
            // null.
            autoTracker.trackEvent(activity?.lifecycleScope, PaymentMethodTrackingEvent(method))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view lifecycle owner, so a re-created view attaches the tracker again.
        autoTracker.attach(
            lifecycleOwner = viewLifecycleOwner, screen = BaseScreen(
                screenType = ScreenType.ACCOUNT,
                screenName = "defaultPaymentMethod",
                executorIds = setOf(AnalyticsProvider.ATI, AnalyticsProvider.LOGGING, AnalyticsProvider.FACEBOOK),
                measurementOption = EventGroup.SCREEN_VIEW,
            )
        )
    }
}
