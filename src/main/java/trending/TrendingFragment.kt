/*
 * Fragment showing trending content as a list plus a row of Compose filter chips. The list is
 * wired through TrendingSectionBinder, whose callbacks map taps to navigation. The chips read and
 * set the view model's filter. Each chip tap and each view creation sends a screen-tracking event.
 * A start observer on the view lifecycle calls the view model's refresh.
 */
package trending

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.R
import app.analytics.AnalyticsProvider
import app.analytics.EventGroup
import app.analytics.screen.BaseScreen
import app.tracking3.ScreenTracker
import app.compose.view.create
import app.model.ScreenType
import app.navigation3.navigateToDirectionsSafely
import app.navigation3.navigateSafely
import app.ui.binding.FragmentTrendingBinding
import app.viewstate.ErrorPresentation
import app.viewstate.ReloadOnStartObserver
import cz.garrimex.sazkabet.velderio.sports.ui.container.SportsContainerDirections
import deeplink.DeepLinks
import kotlinx.coroutines.launch
import trending2.TrendingChip
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

class TrendingFragment : TrendingBaseFragment<FragmentTrendingBinding, TrendingViewModel>(
    layoutResId = R.layout.fragment_trending,
    viewModelClass = TrendingViewModel::class,
) {

    /**
     * Must be assigned before onViewCreated runs. Otherwise the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var manualTracker: ScreenTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned first because the next line passes this same instance to the error observer.
        binding.errorPresentation = ErrorPresentation(requireContext())
        manualTracker.observeErrors(viewLifecycleOwner, viewModel, binding.errorPresentation)

        setupTrendingList()

        // Runs on the fragment's lifecycleScope rather than the view's, so it follows the
        // fragment's lifetime.
        lifecycleScope.launch {
            manualTracker.trackScreen(BaseScreen(
                screenType = ScreenType.LIST,
                screenName = "kurzovesazkyNejsazenejsi",
                executorIds = setOf(AnalyticsProvider.ATI, AnalyticsProvider.LOGGING, AnalyticsProvider.FACEBOOK),
                measurementOption = EventGroup.SCREEN_VIEW
            ))
        }

        binding.composeTrendingChips.create {
            // Collection pauses while the view lifecycle is below STARTED, and the chips recompose
            // with each new value.
            val chips by viewModel.allChips.collectAsStateWithLifecycle()

            TrendingChips(
                chips = chips,
                onChipClick = { chip ->
                    viewModel.setSelectedFilter(chip.type)

                    lifecycleScope.launch {
                        manualTracker.trackScreen(BaseScreen(
                            screenType = ScreenType.LIST,
                            screenName = "kurzovesazky" + ".${chip.type.getTabLabel()}",
                        ))
                    }
                }
            )
        }

        // Registered on the view lifecycle, so each newly created view gets its own observer.
        viewLifecycleOwner.lifecycle.addObserver(ReloadOnStartObserver(reloadAction = {
            viewModel.refresh()
        }))
    }

    private fun setupTrendingList() {
        val recyclerView = binding.recyclerTrendingContent
        val scrollToTopButton = binding.includedScrollToTop.fabScrollToTop

        // A new binder is built and set up on every view creation, and it holds this view's
        // RecyclerView and button.
        TrendingSectionBinder(
            recyclerView = recyclerView,
            scrollToTopView = scrollToTopButton,
            trendingViewModel = viewModel,
            onNavigateToEventDetails = { tab ->
                findNavController().navigateToDirectionsSafely(SportsContainerDirections.actionSportsToEventDetails(tab))
            },
            onNavigateToLeagueEvents = { league ->
                findNavController().navigateToDirectionsSafely(SportsContainerDirections.actionSportsToLeagueEvents(league.leagueId))
            },
            onNavigateToFavourites = {
                findNavController().navigateSafely(DeepLinks.favourites())
            },
        ).run { setupView() }
    }

    companion object {
        fun newInstance(): TrendingFragment {
            return TrendingFragment()
        }
    }

    /**
     * Exhaustive when, so adding a ChipType stops compilation until it has a label here.
     */
    private fun TrendingChip.ChipType.getTabLabel(): String = when (this) {
        TrendingChip.ChipType.LEAGUES -> "topligy"
        TrendingChip.ChipType.EVENTS -> "topzapasy"
    }
}
