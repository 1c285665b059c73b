/*
 * Shows today's events in a recycler view, sends each tapped event id to the detail screen, and on
 * each start of the view lifecycle asks the view model to reset sport filters.
 */
package cz.garrimex.sazkabet.velderio.events.list.today

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.eventlist.EventListConfig
import app.eventlist.setupEventList
import app.viewstate.ReloadOnStartObserver
import cz.garrimex.sazkabet.velderio.events.list.live.EventDetailActions
import databinding.FragmentTodayEventsBinding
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

        // attachAdapter is false, so the adapter returned here is handed to the binding instead of
        // being attached to the recycler view inside setupEventList.
        binding.adapter = setupEventList(
            EventListConfig(
                viewLifecycleOwner = viewLifecycleOwner,
                recyclerView = binding.recyclerTodayEvents,
                attachAdapter = false
            ),
            viewModel,
            navigateToDetailAction = { eventId -> findNavController().navigateToDirectionsSafely(EventDetailActions.toEventDetail(eventId)) }
        )
        // The observer is registered on viewLifecycleOwner, not on the fragment itself, so it goes
        // away with the view and is added again each time onViewCreated runs.
        viewLifecycleOwner.lifecycle.addObserver(ReloadOnStartObserver {
            viewModel.onScreenShown()
        })
    }
}
