/*
 * Shows the analysis for one event, passing its layout and view model class to the base fragment.
 * newInstance stores the eventId in the fragment arguments, and the view model later reads it back
 * from its SavedStateHandle under the same key.
 */
package cz.garrimex.sazkabet.velderio.events.detail.analysis

import resources.LayoutResources
import android.os.Bundle
import android.view.View
import app.ui.binding.AnalysisDetailBaseBinding
import app.viewstate.ErrorPresentation

class EventDetailAnalysisFragment :
        HiltEventDetailAnalysisFragment<AnalysisDetailBaseBinding, EventDetailAnalysisViewModel>(
                LayoutResources.eventDetailAnalysis,
                EventDetailAnalysisViewModel::class
        ) {

    companion object {

        fun newInstance(eventId: String): EventDetailAnalysisFragment = EventDetailAnalysisFragment().apply {
            arguments = EventDetailAnalysisFragmentArgs(eventId).toBundle()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is already attached here, so requireContext returns the hosting context instead
        // of throwing.
        binding.setEventData(ErrorPresentation(requireContext()))
    }
}
