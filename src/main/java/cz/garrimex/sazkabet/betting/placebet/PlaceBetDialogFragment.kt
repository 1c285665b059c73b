/*
 * Bottom sheet that places a bet and routes the result, using the layout and view model it passes
 * to PlaceBetFragmentBase. Once the view is created it subscribes to three view model streams. A
 * placed-bet metadata event is sent to purchase tracking. A verification event closes the sheet
 * and hands the error to the activity. A state change either opens the placed bet's details or
 * sends the betting errors back as a fragment result.
 */
package cz.garrimex.sazkabet.betting.placebet

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.bindings.ProgressBindingBase
import cz.garrimex.sazkabet.betting.placebet.model.PlaceBetSource
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import deeplink.DeepLinks
import betting.flow.ActionHolder
import ui.event.observeEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.navigateTo
import navigation.navigateBack
import betting2.BetState
import betting2.PlaceBetMetadata
import resources.BetSlipViewIds
import app.jalvedor.data.ViewIds
import severity.Severity
import app.tracking3.PurchaseTracker
import app.tracking3.ScreenTracker

class PlaceBetDialogFragment : PlaceBetFragmentBase<ProgressBindingBase, PlaceBetViewModel>(
    BetSlipViewIds.placeBetSheet,
    PlaceBetViewModel::class,
) {
    @Inject
    lateinit var viewModelFactory: ScreenTracker

    @Inject
    lateinit var purchaseTracker: PurchaseTracker

    /**
     * The result key tells the receiving screen whether the errors belong to an AKO or single bet
     * or to a combi bet; every type other than AKO_OR_SINGLE counts as combi.
     */
    private fun showBettingErrors(betType: BetType, bettingErrors: List<ActionHolder>) {
        val key = when (betType) {
            BetType.AKO_OR_SINGLE -> "KEY_BETTING_ERROR_AKO"
            else -> "KEY_BETTING_ERROR_COMBI"
        }

        setFragmentResult(
            "RESULT_BETTING_ERROR",
            bundleOf(key to bettingErrors),
        )

        // Popping happens after setFragmentResult, so the screen underneath gets the errors once
        // it is shown again.
        findNavController().navigateBack()
    }

    /**
     * The activity is told only if it implements PlaceBetListener, and navigation happens either
     * way. Popping up to the place-bet destination inclusively removes the sheet from the back
     * stack, so Back from bet details does not return to it.
     */
    private fun navigateToBetDetail(betId: String) {
        val listener = activity as? PlaceBetListener

        listener?.onBetPlaced(betId)

        findNavController().navigateTo(
            DeepLinks.betDetails(betId, true),
            NavOptions.Builder().setPopUpTo(ViewIds.placeBetDestination, true, false).build(),
        )
    }

    /**
     * Each stream has its own handler: metadata events go to tracking, place-bet events to the
     * verification handling, and state to the result routing.
     */
    private fun observeViewModel() {
        observeEvent(viewModel.getBetMessages(), ::onPlaceBetMetadata)
        observeEvent(viewModel.getPlaceBetEvents(), ::onVerificationRequired)
        observeLiveData(viewModel.getStateLiveData(), ::onBetResult)
    }

    private fun onPlaceBetMetadata(metadata: PlaceBetMetadata) {
        trackBetPlaced(metadata)
    }

    /**
     * The sheet is closed first, and the error is then shown through the activity, if it
     * implements LevelErrorHandler, using the same nav controller.
     */
    private fun onVerificationRequired(verificationLevel: Severity) {
        findNavController().navigateBack()
        (requireActivity() as? LevelErrorHandler)?.showError(
            requireContext(),
            findNavController(),
            verificationLevel,
        )
    }

    /**
     * Only placed and failed states lead anywhere; every other state leaves the sheet as it is.
     */
    private fun onBetResult(state: BetState) {
        when (state) {
            is BetState.PlacedState -> navigateToBetDetail(state.betId)
            is BetState.FailedState -> showBettingErrors(state.betType, state.bettingErrors)
            else -> Unit
        }
    }

    /**
     * The activity's lifecycleScope is used, so tracking can still finish after this sheet closes
     * on success; with no attached activity nothing is tracked.
     */
    private fun trackBetPlaced(metadata: PlaceBetMetadata) {
        activity?.lifecycleScope?.launch {
            purchaseTracker.track(metadata.products, metadata.orderData, PlaceBetSource.BOTTOM_JALVEDOR.value)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // The loading indicator is cleared once observers are in place.
        setLoading(isLoading = false)
    }

    companion object
}
