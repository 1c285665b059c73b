/*
 * Hosts a Compose deposit-redirection screen in a dialog and turns the view model's one-off events
 * into navigation, a snackbar and tracking. Screen callbacks go straight to view-model methods.
 * The view model answers through state plus separate event streams, which are observed from
 * onViewCreated after screen tracking starts.
 */
package cz.garrimex.sazkabet.settings.depositredirection

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import tracking.EventType
import tracking.Feature
import observation.observe
import trackingcategory.TrackingCategory
import redirection.DepositRedirectionScreen
import cz.garrimex.sazkabet.user.widget.DepositRedirectionViewModel
import trackingconfig.TrackingConfig
import paymentmethods.PaymentMethodSelectedEvent
import autotracking.AutoTracker
import cz.garrimex.sazkabet.user.widget.DepositMethodLinkBuilder
import navigationutils.Navigator
import snackbar.SnackbarHelper
import composeui.BaseComposeDialogFragment

@AndroidEntryPoint
class DepositRedirectionDialog : BaseComposeDialogFragment() {
    private val viewModel by viewModels<DepositRedirectionViewModel>()

    @Inject
    lateinit var depositMethodLinkBuilder: DepositMethodLinkBuilder

    @Inject
    lateinit var autoTracker: AutoTracker

    @Composable
    override fun ComposeScreen() {
        // Collection follows the lifecycle, so state updates pause while the dialog is below
        // STARTED.
        val state by viewModel.state.collectAsStateWithLifecycle()

        DepositRedirectionScreen(
            state = state,
            onSelectPaymentMethod = viewModel::onPaymentMethodSelected,
            onSetAsDefaultChange = viewModel::onSetAsDefaultChanged,
            onCancelClicked = viewModel::onCancelClicked,
            onContinueClicked = viewModel::onContinueClicked,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so the screen-view event is sent for the dialog's view
        // rather than for the fragment instance.
        autoTracker.trackScreen(
            viewLifecycleOwner,
            TrackingConfig(
                category = TrackingCategory.ACCOUNT,
                actionName = "depositWidget",
                features = setOf(Feature.PIANO, Feature.LOGGING, Feature.FACEBOOK),
                eventType = EventType.SCREEN_VIEW,
            ),
        )
        observeViewModel()
    }

    private fun observeViewModel() {
        // Each event carries the payment method, amount and source passed to the deposit
        // destination.
        observe(viewModel.navigateToDepositEvents) {
            Navigator.navigate(
                findNavController(),
                DepositRedirectionDirections.actionToDeposit(it.paymentMethodId, it.amount, it.source),
            )
        }
        observe(viewModel.redirectResults) {
            // Runs buildLink in a coroutine in the fragment's lifecycleScope. The snackbar and
            // back navigation happen only after it returns, and the coroutine is cancelled if the
            // fragment is destroyed first.
            lifecycleScope.launch {
                val message = depositMethodLinkBuilder.buildLink(it)
                SnackbarHelper.show(requireActivity(), message)
                Navigator.navigateBack(findNavController())
            }
        }
        observe(viewModel.backEvents) { Navigator.navigateBack(findNavController()) }
        observe(viewModel.paymentMethodSelections) {
            // Uses the activity's scope rather than the fragment's, and passes null when the
            // fragment is detached.
            autoTracker.trackEvent(activity?.lifecycleScope, PaymentMethodSelectedEvent(it))
        }
    }
}
