/*
 * Hosts the special offers list. It takes the title from the navigation arguments, wires the list
 * and scroll-to-top button to the view model through setupEventList, and navigates to event
 * details with the id that the list callback reports. A lifecycle observer asks the view model to
 * refresh its events.
 */
package cz.garrimex.sazkabet.velderio.events.specialoffers

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.SpecialOffersBinding
import app.eventlist.EventListConfig
import app.eventlist.setupEventList
import event.list.EventPreviewConfig
import app.navigation3.navigateToDirectionsSafely
import resources.R
import app.viewstate.ErrorPresentation
import app.viewstate.ReloadOnStartObserver

class SpecialOffersFragment : SpecialOffersBaseFragment<SpecialOffersBinding, SpecialOffersViewModel>(
    R.layout.fragment_special_offers,
    SpecialOffersViewModel::class
) {

    private val args: SpecialOffersFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setItem(ErrorPresentation(requireContext()))
        // sportName is nullable in the arguments, and a null falls back to an empty title.
        setTitle(args.sportName ?: "")

        setupEventList(
            EventListConfig(
                viewLifecycleOwner, binding.list, binding.scrollToTopButton.fabScrollToTop,
                eventPreviewConfig = EventPreviewConfig(contentDescriptionPrefix = "MatchBet:")
            ),
            viewModel
        ) { navigateToEventDetails(it) }

        // The observer is registered on the view lifecycle, so it goes away with the view and is
        // registered again when the view is recreated.
        viewLifecycleOwner.lifecycle.addObserver(ReloadOnStartObserver { onRefresh() })
    }

    private fun navigateToEventDetails(eventId: String) {
        findNavController().navigateToDirectionsSafely(SpecialOffersFragmentDirections.toEventDetails(eventId))
    }

    private fun onRefresh() {
        viewModel.refreshEvents()
    }
}
