/*
 * Shows statistics for one match, identified by match ID and sport code. It follows the same flow
 * as the league screen, plus one addition: index changes from StatisticsState go to
 * applyParentAlpha. applyParentAlpha turns each value into an all-or-nothing progress and reports
 * it to the parent fragment.
 */
package cz.garrimex.sazkabet.statistics.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import statistics.ui.composables.StatisticsState
import app.view.ProgressListener
import composeui.BaseComposeFragment
import app.statistics3.MatchStatisticsFragmentArgs
import app.statistics3.MatchStatisticsViewModel

class MatchStatisticsFragment : BaseComposeFragment() {

    companion object {
        fun create(
            matchId: String, sportCode: String
        ) = MatchStatisticsFragment().apply {
            arguments = MatchStatisticsFragmentArgs(matchId, sportCode).toBundle()
        }
    }

    // Tells the parent to fade out once the value passes 48
    private fun applyParentAlpha(alpha: Int) {
        // There are only two outputs: 49 gives 0f and 48 gives 1f, so crossing the threshold flips
        // the parent between two states.
        val progress = if(alpha > 48) 0f else 1f
        // The safe cast makes the call a no-op when there is no parent fragment or the parent does
        // not implement ProgressListener.
        val listener = parentFragment as? ProgressListener
        listener?.onProgress(progress)
    }

    @Composable
    override fun ComposeScreen() {
        val state  by viewModel.state.collectAsStateWithLifecycle()
        val onRetry = remember(viewModel) { viewModel::reset }
        val onHeaderClick = remember(viewModel) { viewModel::onHeaderClicked }
        val onChipClick = remember(viewModel) { viewModel::onChipClicked }
        // Keying on the fragment keeps one bound reference for the life of this fragment's
        // composition.
        val onAlpha = remember(this) { this::applyParentAlpha }
        StatisticsState(
            state,
            onRetry = onRetry,
            onItemClick = onHeaderClick,
            onEventClick = onChipClick,
            onIndexChange = onAlpha
        )
    }

    private val viewModel: MatchStatisticsViewModel by viewModels()

}
