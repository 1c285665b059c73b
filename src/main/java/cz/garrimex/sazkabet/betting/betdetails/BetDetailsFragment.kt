/*
 * Shows the details of one bet. The view model's outcome items fill a list, and the list's button
 * and item callbacks go straight back into view model methods. The view model's one-shot events
 * come back here and become a clipboard copy, navigation, a snackbar, a share, or an analytics
 * hit. Another screen can ask for a reload by posting the "invalidate_ticket" fragment result.
 * onViewCreated sets the error view on the binding first, then builds the list, then subscribes to
 * events.
 */
package cz.garrimex.sazkabet.betting.betdetails

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.getSystemService
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.EventGroup
import app.bindings.BetDetailsBindingBase
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.sazkabet.betting.betdetails.container.BetDetailsContainerFragmentDirections
import cz.garrimex.sazkabet.betting.betdetails.list.BetDetailsAdapter
import decoration.ViewTypeDividerDecoration
import deeplink.DeepLinks
import app.betting.errors.BettingErrorView2
import app.betting.errors.ErrorMessageMapper
import app.analytics3.CustomEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.event.observeEvent
import navigation.navigateTo
import app.navigation3.navigateSafely
import app.jalvedor.data.BetDetailsContainerLayout
import app.jalvedor.data.BettingMessages
import app.jalvedor.data.ViewIds
import app.analytics.screen.TicketDetailScreen
import share.BetShareHelper
import app.snackbar.showSnackbar
import app.tracking3.ScreenTracker

class BetDetailsFragment :
   BetDetailsHiltBase<BetDetailsBindingBase, BetDetailsViewModel>(
      BetDetailsContainerLayout.fragment_bet_details,
      BetDetailsViewModel::class,
   ) {
   @Inject
   lateinit var manualTracker: ScreenTracker

   @Inject
   lateinit var complaintEmailIntent: BetShareHelper

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // Registered in onCreate, so there is one listener per fragment instance rather than one per
      // view. A result without a "bet_id" string is dropped, and reloadIfSameBet decides whether
      // the id matches the shown bet.
      setFragmentResultListener("invalidate_ticket") { _, result ->
         val betId = result.getString("bet_id")
         if (betId != null) {
            viewModel.reloadIfSameBet(betId)
         }
      }
   }

   override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?,
   ) {
      super.onViewCreated(view, savedInstanceState)
      // Assigned before the next line hands binding.viewModel to the tracker, so the tracker
      // observes this error view rather than an earlier value.
      binding.viewModel = BettingErrorView2(requireContext())
      manualTracker.observeErrors(viewLifecycleOwner, viewModel, binding.viewModel)
      setupRecyclerView()
      observeViewModel()
   }

   private fun observeViewModel() {
      observeEvent(viewModel.copyTicketNumberEvents) { ticketNumber ->
         val clipboard = this.requireContext().getSystemService<ClipboardManager>()
         val clip = ClipData.newPlainText(getString(BettingMessages.ticketNumberLabel), ticketNumber)
         // If the system returns no ClipboardManager, nothing is copied, yet the toast and the
         // tracking call below still run.
         clipboard?.setPrimaryClip(clip)
         Toast.makeText(requireContext(), BettingMessages.ticketNumberCopied, Toast.LENGTH_SHORT).show()
         // This text is sent as the CustomEvent label under category "closedTicket" with action
         // "click".
         trackBetDetailAction("zkopirovat cislo tiketu")
      }
      observeEvent(viewModel.betIdEvents) { betId ->
         findNavController().navigateTo(BetDetailsContainerFragmentDirections.toCashout(betId))
      }

      // A fresh ErrorMessageMapper is built per error from the current context, so the message
      // follows the current locale and resources.
      observeEvent(viewModel.errorEvents) { error ->
         showSnackbar(ErrorMessageMapper(requireContext()).getErrorMessage(error), Snackbar.LENGTH_LONG).show()
      }
      // The event's payload is ignored; only its arrival triggers the navigation.
      observeEvent(viewModel.betAgainSuccessEvents) {
         // Inclusive pop removes ViewIds.popUpDestination itself from the back stack, so Back from
         // the jalvedor does not return to these details.
         val navOptions =
            NavOptions.Builder()
               .setPopUpTo(ViewIds.popUpDestination, true)
               .build()
         findNavController().navigateSafely(DeepLinks.jalvedor(), navOptions)
      }
      // shareBet takes the activity rather than the fragment, and tracking fires right after the
      // call returns.
      observeEvent(viewModel.complaintPayloadEvents) { event ->
         complaintEmailIntent.shareBet(requireActivity(), playerId = event.playerId, betId = event.betId)
         trackBetDetailAction("reklamovat tiket")
      }
      // The clicked outcome's location URL is wrapped into an event deep link rather than a
      // generated direction.
      observeEvent(viewModel.outcomeClickEvents) { locationUrl ->
         findNavController().navigateSafely(DeepLinks.event(locationUrl))
      }
   }

   private fun setupRecyclerView() {
      // A new adapter is made per view, so the callbacks and items never outlive the view they
      // were built for.
      val adapter = BetDetailsAdapter()
      // Method references pass the adapter's argument unchanged to the view model.
      adapter.setOnActionPressed(viewModel::handleAction)
      adapter.setOnCashoutPressed(viewModel::copyBetId)
      adapter.setOnItemClicked(viewModel::onOutcomeClicked)
      val viewTypes: IntArray = IntArray(1)
      viewTypes[0] = 0
      binding.itemList.apply {
         layoutManager = LinearLayoutManager(context)
         this.adapter = adapter
         addItemDecoration(ViewTypeDividerDecoration(context, *viewTypes))
      }
      // Each emission hands the whole item list to submit.
      observeLiveData(viewModel.outcomeItems) { items ->
         adapter.submit(items)
      }
   }

   private fun trackBetDetailAction(action: String) {
      // Launched in the activity's lifecycleScope, so the call can finish after this fragment's
      // view is gone. If the fragment has no activity, nothing is tracked.
      this.activity?.lifecycleScope?.launch {
         manualTracker.trackScreen(
            screen =
               TicketDetailScreen(
                  measurementOption = EventGroup.TICKET_INTERACTION,
               ),
            event =
               CustomEvent(
                  category = "closedTicket",
                  action = "click",
                  label = action,
               ),
         )
      }
   }

   companion object {
      /**
       * Packs betId through BetDetailsFragmentArgs.toBundle, so the "betId" key matches what
       * fromBundle expects.
       */
      fun newInstance(betId: String): BetDetailsFragment =
         BetDetailsFragment().apply {
            this.arguments =
               BetDetailsFragmentArgs(
                  betId = betId,
               ).toBundle()
         }
   }
}
