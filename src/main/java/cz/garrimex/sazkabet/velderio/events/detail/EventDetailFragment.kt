/*
 * Shows the detail screen for one event: a collapsing header, a horizontal row of media controls,
 * a tab pager of detail pages and a container for the chosen media. State lives in the view model.
 * onViewCreated subscribes the fragment to the view model's live data and one-shot events, and
 * user actions (page changes, switch toggles, media taps, header drag progress) are passed back to
 * it. The pager adapter, tab mediator and listeners are rebuilt for each view, and the pager
 * adapter and tab mediator are released in onDestroyView. Fetching is tied to the view lifecycle
 * through two lifecycle observers added at the end of setup.
 */
package cz.garrimex.sazkabet.velderio.events.detail

import android.content.pm.ActivityInfo
import android.view.View
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.commit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.binding.EventDetailBaseBinding
import app.tracking3.ScreenTracker
import app.analytics.screen.GameDetailScreen
import app.snackbar.showSnackbarRes
import app.view.ProgressListener
import app.view.computeCenterCropMatrix
import app.view.setFadeVisibility
import app.viewstate.ErrorPresentation
import app.viewstate.ReloadOnStartObserver
import app.viewstate.reloadChildFragments
import app.media.MediaTypeProvider
import ui.event.observeEvent
import app.betting.outcome.OutcomeTitleResolver
import labels.LeagueLabelFactory
import androidx.core.content.ContextCompat
import navigation.navigateBack
import app.navigation3.navigateSafely
import deeplink.DeepLinks
import di2.bindToolbarMenu
import event2.Media
import eventdetail.MatchDetailPagerAdapter
import mediacontrols.MediaControlsAdapter
import velderio.R
import design.R as DesignR
import cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.SportRadarFragment
import cz.garrimex.sazkabet.velderio.events.detail.media.stream.StreamFragment
import cz.garrimex.sazkabet.velderio.events.detail.model.MatchTracker
import cz.garrimex.sazkabet.velderio.events.detail.model.MediaType
import cz.garrimex.sazkabet.velderio.events.detail.model.Stream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Implements MediaTypeProvider by exposing the chosen media type, ProgressListener by turning
 * progress into the expanded flag, and EventDetailListener through onDetailUpdated.
 */
@AndroidEntryPoint
class EventDetailFragment : BaseEventDetailFragment<EventDetailBaseBinding, EventDetailViewModel>(
    R.layout.fragment_velderio_event_detail_base,
    EventDetailViewModel::class
), MediaTypeProvider, ProgressListener, EventDetailListener {
    companion object

    /**
     * Hilt fills this before onViewCreated runs; it serves both error observation and screen
     * tracking.
     */
    @Inject
    lateinit var manualTracker: ScreenTracker

    /**
     * Non-null only while a view exists, so onDestroyView can detach it.
     */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * Shows the not-available snackbar with the detail background tint, then navigates back. Login
     * requests from observeEvents also end up here.
     */
    override fun onDetailUpdated() {
        showSnackbarRes(R.string.event_detail_not_available)
            .setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.event_detail_snackbar_background))
            .show()
        findNavController().navigateBack()
    }

    /**
     * Hysteresis: above 0.9 expands and below 0.1 collapses, while values in between keep the last
     * state, so 0.5 after 0.95 stays expanded.
     */
    override fun onProgress(progress: Float) {
        if (progress > 0.9f) {
            viewModel.setExpanded(true)
        } else if (progress < 0.1f) {
            viewModel.setExpanded(false)
        }
    }

    /**
     * Null selections are dropped, so collectors see nothing until a media type has been chosen.
     */
    override fun getMediaTypes(): Flow<MediaType> {
        return viewModel.selectedMediaTypeState.filterNotNull()
    }

    override fun onDestroyView() {
        // The adapter was built with this fragment, so the pager's reference to it is cleared. The
        // mediator is detached and dropped, so the next view attaches a fresh one.
        binding.viewPager.adapter = null
        tabMediator?.detach()
        tabMediator = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before the tracker call because the tracker is handed binding.eventData.
        binding.eventData = ErrorPresentation(requireContext())
        manualTracker.observeErrors(viewLifecycleOwner, viewModel, binding.eventData)
        setupTabs()
        setupAppBar()
        setupRecycler()
        observeSwitch()
        bindToolbarMenu(requireActivity(), viewLifecycleOwner, binding.toolbar.menu, DesignR.color.menu_icon, viewModel)
        observeSelectedMedia()
        observeUiState()
        observeOrientation()
        // Both observers join this view's lifecycle, so each recreated view registers them again.
        viewLifecycleOwner.lifecycle.apply {
            addObserver(ReloadOnStartObserver { viewModel.refresh() })
            addObserver(ViewModelLifecycleObserver())
        }
        observeEvents()
    }

    private fun setupTabs() {
        // Starts with the current tabs, or an empty list before any value; later lists arrive
        // through updateItems below.
        val currentList = viewModel.tabItems.value ?: emptyList()
        val pagerAdapter = MatchDetailPagerAdapter(this, currentList)
        // PREVENT_WHEN_EMPTY holds back restored pager state until the adapter has items, so a
        // saved page is not applied to an empty list.
        pagerAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding.viewPager.adapter = pagerAdapter

        // Titles are read from the adapter's item at each position whenever the mediator fills the
        // tabs, so they follow the latest list.
        tabMediator = TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = getString(pagerAdapter.getItem(position).titleResId)
        }.also { it.attach() }

        // Every selected page index, whether swiped or restored, goes to the view model.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.selectContainerItem(position)
            }
        })

        observeLiveData(viewModel.tabItems, pagerAdapter::updateItems)
    }

    private fun observeSwitch() {
        observeLiveData(viewModel.checkedFlow, ::updateSwitchState)
    }

    /**
     * Runs for each checkedFlow value. Without the detach below, every value would be echoed back
     * into setChecked.
     */
    private fun updateSwitchState(isPrepared: Boolean) {
        with(binding.switchControl) {
            // Detach the listener so the programmatic change is not reported back
            setOnCheckedChangeListener(null)
            isChecked = isPrepared
            // Reattached after the assignment so only later user toggles reach setChecked.
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.setChecked(isChecked)
            }
        }
    }

    private fun setupAppBar() {
        val b = binding

        // Gives the content a top padding equal to the system bar inset and keeps its other
        // padding. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(b.coordinator) { _, insets ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            b.contentLayout.setPadding(
                b.contentLayout.paddingLeft,
                statusBarHeight,
                b.contentLayout.paddingRight,
                b.contentLayout.paddingBottom
            )

            insets
        }

        b.toolbar.setNavigationOnClickListener {
            findNavController().navigateBack()
        }

        // Start padding reached when the bar is fully collapsed.
        val bottomContentWidth = resources.getDimension(DesignR.dimen.header_collapsed_start_padding)

        b.appBar.addOnOffsetChangedListener { layout, verticalOffset ->
            // Collapse progress of the app bar: 0 when expanded, 1 when fully collapsed
            val offset = abs(verticalOffset.toFloat() / layout.totalScrollRange)
            // Past 90% collapse the expanded header texts hide and the title moves into the
            // collapsing toolbar.
            val isCollapsed = offset > 0.9f

            // Padding grows linearly with collapse; with a 40 px dimension, offset 0.5 gives 20
            // px.
            b.contentLayout.setPadding(
                (offset * bottomContentWidth).toInt(),
                b.contentLayout.paddingTop,
                b.contentLayout.paddingRight,
                b.contentLayout.paddingBottom
            )

            // Recomputed for the scrolled distance in pixels, offset times the scroll range, on
            // every offset change.
            val headerMatrix = b.headerImage.computeCenterCropMatrix(
                b.headerImage.drawable,
                offset * layout.totalScrollRange
            )
            b.headerImage.imageMatrix = headerMatrix

            b.backButton.setFadeVisibility(!isCollapsed, visibilityType = View.INVISIBLE)
            // The title switches at once while the back button and subtitle fade. INVISIBLE keeps
            // their space, so the layout does not jump.
            b.titleText.visibility = if (isCollapsed) View.INVISIBLE else View.VISIBLE
            b.subtitleText.setFadeVisibility(!isCollapsed, visibilityType = View.INVISIBLE)
            // Null while expanded, so only titleText shows the name.
            b.collapsingToolbar.title = if (isCollapsed) b.titleText.text else null
        }

        // Each event value rebuilds both header texts.
        observeLiveData(viewModel.event) { event ->
            val label = LeagueLabelFactory.create(event)
            val formatedTitle = OutcomeTitleResolver(event.name)

            b.subtitleText.text = label.resolveLabel(requireContext())
            b.titleText.text = formatedTitle.format(requireContext())
        }
    }

    private fun observeSelectedMedia() {
        // A Media value swaps the matching player into controllerContainer; any other value
        // removes what is there, leaving the container empty.
        observeEvent(viewModel.mediaEvents) { media ->
            when (media) {
                is Media -> {
                    // As an expression without else, this when compiles only if eventMedia's type
                    // admits just these two cases.
                    val mediaContent = when (media.eventMedia) {
                        is Stream -> StreamFragment.newInstance(media.eventMedia)
                        is MatchTracker -> SportRadarFragment.newInstance(media.eventMedia.sportRadarPayload)
                    }

                    childFragmentManager.commit {
                        // replace drops the previous player in the container.
                        replace(R.id.controllerContainer, mediaContent)
                    }
                }

                else -> {
                    childFragmentManager.findFragmentById(R.id.controllerContainer)?.let {
                        childFragmentManager.commit {
                            remove(it)
                        }
                    }
                }
            }
        }
    }

    private fun observeUiState() {
        observeLiveData(viewModel.expandedFlow) {
            binding.appBar.setExpanded(it)
        }
        // The plain screen is tracked with no postfix; each tab selection is tracked again with
        // its label and sport name.
        observeLiveData(viewModel.eventName) { screenTitle ->
            trackScreen(postfix = null, sportName = screenTitle)
        }
        observeEvent(viewModel.containerSelections) { containerItem ->
            trackScreen(
                postfix = containerItem.containerLabel,
                sportName = containerItem.sportName
            )
        }
    }

    /**
     * Nulls become empty strings. The call runs in the fragment's lifecycleScope, so it is tied to
     * the fragment rather than its view.
     */
    private fun trackScreen(postfix: String?, sportName: String?) {
        lifecycleScope.launch {
            manualTracker.trackScreen(GameDetailScreen(postfix.orEmpty(), sportName.orEmpty()))
        }
    }

    private fun observeEvents() {
        observeEvent(viewModel.refreshEventsFlow) {
            // Lets the child fragments reload after a refresh event.
            reloadChildFragments()
        }

        observeEvent(viewModel.favouriteChangedFlow) {
            showSnackbarRes(R.string.event_detail_favourites_changed)
                .setAction(R.string.event_detail_show_favourites) {
                    findNavController().navigateSafely(DeepLinks.favourites())
                }.show()
        }

        // Handled like an unavailable detail: snackbar, then back navigation.
        observeEvent(viewModel.loginRequestsFlow) {
            onDetailUpdated()
        }
    }

    private fun observeOrientation() {
        observeLiveData(viewModel.streamSelected) {
            // Let a selected stream rotate freely, otherwise keep the screen in portrait
            val orientation = if (it) ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR else ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            requireActivity().requestedOrientation = orientation
        }
    }

    private fun setupRecycler() {

        // Tapping a control passes its item to selectMedia.
        val adapter = MediaControlsAdapter().also {
            it.itemClickListener = { event ->
                viewModel.selectMedia(event)
            }
        }
        with(binding.ratiosList) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }
        // Every mediaItems value replaces the list through submitList.
        observeLiveData(viewModel.mediaItems, adapter::submitList)
    }

    /**
     * Every start fetches the detail and every stop cancels the fetch job, so fetching is limited
     * to the started state of the view.
     */
    inner class ViewModelLifecycleObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            viewModel.fetchEventDetail()
        }

        override fun onStop(owner: LifecycleOwner) {
            viewModel.cancelFetchJob()
        }
    }
}
