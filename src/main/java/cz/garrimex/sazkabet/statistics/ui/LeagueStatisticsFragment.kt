/*
 * Shows league statistics in a Compose-based fragment. create stores the sport code, sport name
 * and league name as the fragment arguments. ComposeScreen collects the view model's state and
 * hands it to StatisticsState along with the retry, header-click and chip-click callbacks.
 */
package cz.garrimex.sazkabet.statistics.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import statistics.ui.composables.StatisticsState
import composeui.BaseComposeFragment
import app.statistics3.LeagueStatisticsFragmentArgs
import app.statistics3.LeagueStatisticsViewModel

class LeagueStatisticsFragment : BaseComposeFragment() {

    companion object {
        /**
         * create sets the arguments bundle on a new instance before it is returned, so a fragment
         * built with the bare constructor carries no arguments.
         */
        fun create(
            sportCode: String, sportName: String, leagueName: String
        ) = LeagueStatisticsFragment().apply {
            arguments = LeagueStatisticsFragmentArgs(sportCode, sportName, leagueName).toBundle()
        }
    }

    @Composable
    override fun ComposeScreen() {
        // Collection follows the fragment's lifecycle, and each new state value triggers
        // recomposition.
        val state  by viewModel.state.collectAsStateWithLifecycle()
        // Remembering the bound references keeps the same callback instances across
        // recompositions, so StatisticsState is not handed new lambdas each time.
        val onRetry = remember(viewModel) { viewModel::reset }
        val onHeaderClick = remember(viewModel) { viewModel::onHeaderClicked }
        val onChipClick = remember(viewModel) { viewModel::onChipClicked }
        StatisticsState(
            state,
            onRetry = onRetry,
            onItemClick = onHeaderClick,
            onEventClick = onChipClick
        )
    }

    /**
     * The viewModels delegate scopes the view model to this fragment and is lazy, so the instance
     * is first created when ComposeScreen reads it.
     */
    private val viewModel: LeagueStatisticsViewModel by viewModels()

}
