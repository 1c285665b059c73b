/*
 * Shows the start date and time of a pre-match event by observing the view model's scoreboard and
 * formatting its start time into a text view on each update.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.prematchscoreboard

import android.os.Bundle
import android.view.View
import app.scores.format.StartDateTimeText
import cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard.LiveScoreboardFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import od.OutrightsViewModel
import pd.PrematchScoreboardBinding
import ui.base2.BindingFragment

@AndroidEntryPoint
class PrematchScoreboardFragment : BindingFragment<PrematchScoreboardBinding, PrematchScoreboardViewModel>(OutrightsViewModel.fragmentPrematchScoreboard, PrematchScoreboardViewModel::class) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.scoreboard()) {
            // When the scoreboard has no start time, the text view keeps whatever it showed
            // before.
            it.startTime()?.let { startTime ->
                binding.startTimeText.text = StartDateTimeText(startTime).format(requireContext())
            }
        }
    }

    companion object {
        fun newInstance(eventId: String) = PrematchScoreboardFragment().apply {
            // Arguments are built from the event id with the live scoreboard's argument class.
            arguments = LiveScoreboardFragmentArgs(eventId).toBundle()
        }
    }
}
