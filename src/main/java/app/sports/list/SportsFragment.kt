/*
 * Shows the sports list screen: a recycler fed by `viewModel.sports`, a compose empty-state
 * screen, filter chips, and navigation driven by view-model events. `onCreate` registers a
 * back-press callback. `onViewCreated` then sets the error presentation, attaches screen tracking
 * and filters, builds the recycler, the empty state and the event observers, and finally adds a
 * reload-on-start observer. The list observer keeps a newly added favourites banner in view when
 * the user is already at the top.
 */
package app.sports.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsProvider
import app.analytics.EventGroup
import app.analytics.screen.BaseScreen
import app.bet3.quickBetHiddenAsFlow
import app.compose.view.create
import app.dimens.DividerSizeRes
import app.model.ScreenType
import app.navigation3.PopAllInstancesCallBack
import app.navigation3.navigateToDirectionsSafely
import app.resources.LayoutResources
import app.sport2.RankFour as FavouritesBannerItem
import app.velderio.shared.NoEventsScreen
import app.tracking3.AutoTracker
import app.tracking3.OddsListTracker
import app.ui.binding.EventsListBaseBinding
import app.view.bindScrollToTop
import app.viewstate.ErrorPresentation
import app.viewstate.ReloadOnStartObserver
import cz.garrimex.sazkabet.velderio.sports.ui.container.SportsContainerDirections
import decoration.SpacingDecoration
import decoration.ViewTypeDividerDecoration
import filters.ui.FiltersObserver
import javax.inject.Inject
import ui.event.observeEvent
import ui.base2.BindingFragment

class SportsFragment : Hilt_SportsFragment<EventsListBaseBinding, SportsViewModel>(
    LayoutResources.fragment_sports,
    SportsViewModel::class
) {
    /**
     * Both injected fields are first used in `onViewCreated`, so injection must have happened
     * before the view is created.
     */
    @Inject
    lateinit var autoTracker: AutoTracker

    @Inject
    lateinit var chipFiltersTracker: OddsListTracker

    private fun initEmptyState() {
        binding.composeView.create {
            // Tapping the empty-state screen clears the active filters through the view model.
            NoEventsScreen(onClick = { viewModel.clearFilters2() })
        }
    }

    private fun initSportsRecycler() {
        val adapter = SportsAdapter()
        adapter.itemClickListener = { viewModel.onItemClick(it) }
        // This is wired to the favourites header's action button in `SportsAdapter`.
        adapter.onActionClick = viewModel::onEditSportFavouritesClicked
        val layoutManager = LinearLayoutManager(context)
        with(binding) {
            with(eventsList) {
                setLayoutManager(layoutManager)
                // The numbers here and in `NON_DIVIDER_VIEW_TYPES` are `SportsAdapter` view types:
                // 0 is sport rows, 1 the sports header, 2 the favourites header and 4 the
                // favourites banner.
                addItemDecoration(ViewTypeDividerDecoration(context, 0, 4))
                addItemDecoration(SpacingDecoration(context, setOf(0, 4), NON_DIVIDER_VIEW_TYPES, DividerSizeRes.divider_height))
                (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
                setAdapter(adapter)
            }
            eventsListBottomContent.fabScrollToTop.bindScrollToTop(eventsList)
            // The scroll is wanted only when the shown list does not start with the banner, the
            // new one does, and the list cannot scroll further up. For example, when favourites
            // become available while the user is at the top, the banner inserted at position 0
            // would otherwise stay above the visible top. An empty current list gives false.
            viewModel.sports.observe { items ->
                val shouldScrollUp = (adapter.currentList.firstOrNull()
                    ?.let { it !is FavouritesBannerItem && items.firstOrNull() is FavouritesBannerItem }
                    ?: false) && !eventsList.canScrollVertically(-1)
                // Scrolling happens in the commit callback because the new items are applied only
                // after the asynchronous diff finishes.
                adapter.submitList(items) {
                    if (shouldScrollUp) {
                        layoutManager.scrollToPosition(0)
                    }
                }
            }
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Each event is handled once and opens its own destination from the sports container
            // graph.
            observeEvent(getSportNameEvent()) {
                // A null sport name is passed on as an empty string.
                findNavController().navigateToDirectionsSafely(SportsContainerDirections.actionToSportDetail(it.orEmpty()))
            }
            observeEvent(getShowAllEvent()) {
                findNavController().navigateToDirectionsSafely(SportsContainerDirections.actionToSportsFavorites())
            }
            // This event and the filter reset listener below both navigate to the all-sports
            // destination.
            observeEvent(getClearFiltersEvent()) {
                findNavController().navigateToDirectionsSafely(SportsContainerDirections.actionToSportsAll())
            }
            observeEvent(getEditFavouritesEvent()) {
                findNavController().navigateToDirectionsSafely(SportsContainerDirections.actionToSportOrder())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle. It also receives the nav controller,
        // the lifecycle coroutine scope and `quickBetHiddenAsFlow()` for its enabled state.
        requireActivity().onBackPressedDispatcher
            .addCallback(
                this@SportsFragment,
                PopAllInstancesCallBack(
                    navController = findNavController(),
                    scope = lifecycle.coroutineScope,
                    isEnabledFlow = quickBetHiddenAsFlow()
                )
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // `event` is set before `attach` because the tracker receives the same presentation
            // object.
            event = ErrorPresentation(requireContext())
            // Screen-view tracking follows the view lifecycle and reports to three providers under
            // the given screen name.
            autoTracker.attach(
                viewLifecycleOwner,
                BaseScreen(
                    screenType = ScreenType.LIST,
                    screenName = "kurzovesazkySporty",
                    executorIds = setOf(
                        AnalyticsProvider.ATI,
                        AnalyticsProvider.LOGGING,
                        AnalyticsProvider.FACEBOOK,
                    ),
                    measurementOption = EventGroup.SCREEN_VIEW
                ),
                viewModel,
                event
            )
        }
        // The filters observer works on `eventsList1`, and its reset action leads to all sports.
        FiltersObserver(viewLifecycleOwner, binding.eventsList1, viewModel, chipFiltersTracker)
            .resetListener = {
                findNavController().navigateToDirectionsSafely(SportsContainerDirections.actionToSportsAll())
            }
        initSportsRecycler()
        initEmptyState()
        observeViewModel()
        // `retry()` runs on each start of the view lifecycle, so data reloads when the screen
        // returns to the foreground.
        viewLifecycleOwner.lifecycle.addObserver(ReloadOnStartObserver { viewModel.retry() })
    }

    companion object {
        /**
         * These are the two header view types, 2 and 1, which `SpacingDecoration` receives
         * separately from the divider types 0 and 4.
         */
        private val NON_DIVIDER_VIEW_TYPES = setOf(2, 1)

        fun newInstance() = SportsFragment()
    }
}
