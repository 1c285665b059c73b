/*
 * Builds the home screen as one RecyclerView fed by a ConcatAdapter. The ConcatAdapter joins a
 * HomeAdapter, which gets its items from homeItems, and an event list bound to
 * trendingEventsDelegate. Item clicks go to the view model or its delegates. The view model sends
 * back one-shot events, and observeEvents turns each into navigation through a deep link or
 * HomeNavigationActions. onViewCreated first sets up error presentation, lifecycle observers and
 * the performance trace, then wires the adapters and events, and then shows or hides the list by
 * observing isLoading.
 */
package cz.garrimex.sazkabet.home

import performance.PerformanceTracker
import homebinding.FragmentHomeBinding
import app.navigation3.navigateToDirectionsSafely
import app.navigation3.navigateSafely
import app.category.NavigationItem
import android.os.Bundle
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.competitions.StoryPayload
import app.competitions2.Competition
import app.eventlist.EventListConfig
import app.eventlist.EventListLifecycleObserver
import app.eventlist.setupEventList
import app.listitems.SportNavigationItem
import app.view.setFadeVisibility
import app.viewstate.ErrorPresentation
import competitions.link.CompetitionsLinksBuilder
import deeplink.DeepLinks
import event.list.EventPreviewConfig
import home.adapter.HomeAdapter
import ui.event.observeEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment :
    BaseHomeFragment<FragmentHomeBinding, HomeViewModel>(
        HomeLayouts.fragmentHomeLayout,
        HomeViewModel::class,
    ) {
    @Inject
    lateinit var performanceTracker: PerformanceTracker

    @Inject
    lateinit var competitionsLinksBuilder: CompetitionsLinksBuilder

    /**
     * This is true only during the first onViewCreated of this fragment instance. The instance,
     * and so this flag, outlives view recreation, so every later trace is tagged "false".
     */
    private var initialLoad = true

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.errorPresentation = ErrorPresentation(
            requireContext(),
        )

        // Both observers follow the view lifecycle, so they are dropped with the view and
        // registered again on each onViewCreated.
        viewLifecycleOwner.lifecycle.addObserver(
            EventListLifecycleObserver(viewModel.topEventsDelegate),
        )

        viewLifecycleOwner.lifecycle.addObserver(HomeLifecycleObserver())

        // The initial_load attribute is read here, before the flag is cleared at the end of this
        // method.
        performanceTracker.start(screenName = "home")
        performanceTracker.addAttribute("initial_load", initialLoad.toString())

        setupAdapters()
        observeEvents()

        observeLiveData(viewModel.isLoading) { loading ->
            binding.recyclerHome.setFadeVisibility(loading)

            if (loading) {
                performanceTracker.finish()
            }
        }

        initialLoad = false
    }

    /**
     * The top adapter sends each click to the view model, and the trending list is built by
     * setupEventList. The two are then joined in order, top items first, into the single adapter
     * of recyclerHome.
     */
    private fun setupAdapters() {
        val topEventsAdapter =
            HomeAdapter().apply {
                sportNavigationClickListener = { sportItem ->
                    viewModel.handleSportNavigation(sportItem)
                }
                showAllClickListener = {
                    viewModel.toggleExpanded()
                }
                competitionClickListener = { competition ->
                    viewModel.select(competition)
                }
                leagueClickListener = { story ->
                    viewModel.selectStory(story)
                }
                // These method references are bound to the delegate instance that exists when the
                // adapter is set up.
                matchClickListener = viewModel.topEventsDelegate::addEventItem
                promoClickListener = viewModel.topEventsDelegate::handleOutcome
                pageSelectedListener = viewModel.topEventsDelegate::setSelectedIndex
            }

        // attachAdapter is false, so the recycler's adapter is set below through the ConcatAdapter
        // and not by this helper.
        val trendingEventAdapter =
            setupEventList(
                eventListConfig = EventListConfig(
                    viewLifecycleOwner = viewLifecycleOwner,
                    recyclerView = binding.recyclerHome,
                    attachAdapter = false,
                    eventPreviewConfig = EventPreviewConfig(
                        contentDescriptionPrefix = "TopMatch:",
                    ),
                ),
                eventListDelegate = viewModel.trendingEventsDelegate,
                navigateToDetailAction = ::navigateToCompetition,
            )

        trendingEventAdapter.leagueClickListener = viewModel.trendingEventsDelegate::toggleFavouriteLeague
        trendingEventAdapter.chipClickListener = viewModel.trendingEventsDelegate::selectSport

        // With isolateViewTypes off, both child adapters share one view-type space and one
        // ViewHolder pool, so their view type ids must not clash.
        val globalPoolConfig =
            ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(false)
                .build()

        val compositeAdapter =
            ConcatAdapter(
                globalPoolConfig,
                topEventsAdapter,
                trendingEventAdapter,
            )

        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerHome.layoutManager = linearLayoutManager
        // The next line casts the item animator to SimpleItemAnimator. It throws if another
        // animator type is set. Change animations are turned off, so updated items are rebound
        // without a cross-fade.
        binding.recyclerHome.adapter = compositeAdapter
        (binding.recyclerHome.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)

        observeLiveData(viewModel.homeItems) {
            // Scroll back to the top when the sport navigation appears above content that was already shown
            val shouldScrollToTop = run {
                // This is false for an empty previous list, so the first non-empty submission
                // never scrolls. Example: an old list of [A, B] and a new list of [Nav, A, B]
                // gives true for movedSubheader.
                val hadSubheader = topEventsAdapter.currentList.firstOrNull()
                    .let { first -> first != null && first !is SportNavigationItem }
                val hasSubheader = it.firstOrNull() is SportNavigationItem

                val movedSubheader = hadSubheader && hasSubheader
                // canScrollVertically(-1) is false only when nothing lies above, meaning the list
                // is at its top. A user who has scrolled down keeps their position.
                val isAtTop = !binding.recyclerHome.canScrollVertically(-1)

                movedSubheader && isAtTop
            }

            // The check runs before submitList because this callback fires after the diff is
            // applied, when currentList already holds the new items. Scrolling to 0 brings the
            // inserted header into view. The layout manager would otherwise keep the old first
            // item anchored with the header above it.
            topEventsAdapter.submitList(it) {
                if (shouldScrollToTop) {
                    linearLayoutManager.scrollToPosition(0)
                }
            }
        }
    }

    /**
     * Each event stream is passed to its own handler. Each handler navigates with
     * findNavController, so these events must arrive only while the view is attached.
     */
    private fun observeEvents() {
        observeEvent(viewModel.closeEvents, ::openHelp)

        observeEvent(viewModel.navigationEvents, ::openSportUri)

        observeEvent(viewModel.storyPayloadEvents, ::navigateToStories)

        observeEvent(viewModel.topEventsDelegate.errorMessages, ::navigateToMatch)

        observeEvent(viewModel.getCompetitionItems(), ::loadCompetitionEvents)
    }

    /**
     * The Unit parameter only fits the event signature, and its value is ignored.
     */
    private fun openHelp(unit: Unit) {
        val helpDeeplink = DeepLinks.favourites()
        findNavController().navigateSafely(helpDeeplink)
    }

    private fun openSportUri(sportItem: NavigationItem.Sport) {
        val sportDeepLink = DeepLinks.sport(sportItem.id, sportItem.name)
        findNavController().navigateSafely(sportDeepLink)
    }

    private fun navigateToCompetition(eventId: String) {
        findNavController().navigateToDirectionsSafely(HomeNavigationActions.toEventDetail(eventId))
    }

    /**
     * The link is built inside a coroutine on the fragment's lifecycleScope, so navigation to the
     * web view happens only after buildContest returns.
     */
    private fun loadCompetitionEvents(competition: Competition) {
        lifecycleScope.launch {
            val uri = competitionsLinksBuilder.buildContest(competition)
            findNavController().navigateToDirectionsSafely(HomeNavigationActions.toWebview(uri))
        }
    }

    private fun navigateToStories(storyPayload: StoryPayload) {
        // The stories are turned into an array for the navigation arguments. selectedIndex is
        // passed on without any bounds check here.
        val stories = storyPayload.stories.toTypedArray()
        findNavController().navigateToDirectionsSafely(
            HomeNavigationActions.toStoriesDetail(
                stories = stories,
                selectedIndex = storyPayload.selectedIndex,
            ),
        )
    }

    private fun navigateToMatch(eventId: String) {
        findNavController().navigateToDirectionsSafely(HomeNavigationActions.toEventDetail(eventId))
    }

    /**
     * This observer is attached to the view lifecycle, so refresh and then reload run on every
     * start of the view, including a return from the background.
     */
    inner class HomeLifecycleObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            viewModel.refresh()
            viewModel.reload()
        }
    }
}
