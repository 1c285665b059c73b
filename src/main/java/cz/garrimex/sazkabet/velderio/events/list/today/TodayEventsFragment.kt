package cz.garrimex.sazkabet.velderio.events.list.today

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import common.EventListAdapter
import common.ScreenObserver
import databinding.FragmentTodayEventsBinding
import events.EventsBinder
import app.navigation3.navigateToDirectionsSafely
import velderio.R
import ui.base2.BindingFragment

class TodayEventsFragment :
    BindingFragment<FragmentTodayEventsBinding, TodayEventsViewModel>(
        R.layout.fragment_today_events,
        TodayEventsViewModel::class
    ) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.adapter = EventListAdapter(requireContext())

        // Bound to viewLifecycleOwner rather than the fragment, so observers stop when the view is
        // destroyed and aren't doubled after it is recreated.
        EventsBinder.bind(
            lifecycleOwner = viewLifecycleOwner,
            eventsRecycler = binding.recyclerTodayEvents,
            progress = binding.progressTodayEvents,
            error = binding.layoutError.viewError,
            viewModel,
            onPresenterSelectedListener = { eventId -> findNavController().navigateToDirectionsSafely(EventDetailDirections.actionEventDetail(eventId)) }
        )
        // Tied to the view lifecycle, so the observer is dropped together with the view.
        viewLifecycleOwner.lifecycle.addObserver(ScreenObserver {
            viewModel.onScreenShown()
        })
    }
}
