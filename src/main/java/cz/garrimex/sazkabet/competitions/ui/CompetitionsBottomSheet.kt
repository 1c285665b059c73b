/*
 * Shows the competitions list as a Compose bottom sheet whose callbacks go straight to the view
 * model, then turns the view model's one-shot events into navigation: a picked competition becomes
 * a contest URL opened through a web-link destination, and a close request pops back.
 */
package cz.garrimex.sazkabet.competitions.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ui.event.observeEvent
import kotlinx.coroutines.launch
import competitions.link.CompetitionsLinksBuilder
import navigation.navigateBack
import navigation.navigateTo
import ui.CompetitionsScreen
import ui.CompetitionsViewModel
import composeui.BaseComposeBottomSheetFragment
import javax.inject.Inject

class CompetitionsBottomSheet : BaseComposeBottomSheetFragment() {

    @Inject
    lateinit var competitionsLinksBuilder: CompetitionsLinksBuilder

    private val viewModel: CompetitionsViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        // Collected with lifecycle awareness, so updates pause while the sheet is below the
        // started state.
        val state by viewModel.state.collectAsStateWithLifecycle()
        CompetitionsScreen(
            state = state,
            onRefresh = viewModel::refresh,
            onCompetitionClicked = viewModel::onCompetitionClicked,
            onCloseClicked = viewModel::onCloseClicked,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeEvent(viewModel.competitionPicks) { competition ->
            lifecycleScope.launch {
                // Runs in a lifecycleScope coroutine, so building the link and navigating are
                // cancelled if the fragment is destroyed first.
                val url = competitionsLinksBuilder.buildContest(competition)
                findNavController().navigateTo(CompetitionsBottomSheetDirections.actionToWebLink(url))
            }
        }
        observeEvent(viewModel.closeRequests) { findNavController().navigateBack() }
    }
}
