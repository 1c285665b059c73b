/*
 * Hosts the home screen. On view creation it installs a HomeAdapter on the binding, starts the
 * loading skeleton, sends a screen-view tracking call and subscribes to the view model's selection
 * streams. Each stream turns a user choice into navigation: an in-app destination, a host tab or
 * an external URL, with float-menu choices also tracked. Every resume asks the view model to
 * refresh, while a lifecycle trigger reloads data only when it is not yet loaded.
 */
package cz.garrimex.sazkabet.home.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import appnavigation.AppNavigator
import browser.UrlOpener
import databinding.HomeBinding
import homeview.HomeAdapter
import cz.garrimex.sazkabet.home.ui.LifecycleStartTrigger
import host.HostListener
import host.TabType
import javax.inject.Inject
import koleton.api.loadSkeleton
import kotlinx.coroutines.launch
import app.navigation3.navigateSafely
import res.R
import tracking.ManualTracker
import trackingevents.TrackingEvent
import trackingmodel.TrackingType
import trackingtargets.TrackingTarget

/**
 * Passes the home layout and the view model class to the base class.
 */
class HomeFragment : DepositRedirectArgs<HomeBinding, HomeFragmentViewModel>(
    R.layout.fragment_home,
    HomeFragmentViewModel::class
) {

    /**
     * Lateinit, so it must be injected before any tracking call reads it; it serves screen-view
     * and float-menu tracking and is handed to HomeScreenBinder.
     */
    @Inject
    lateinit var manualTracker: ManualTracker

    /**
     * Yields null when the activity is absent or does not implement HostListener, so the
     * tab-opening calls below are then skipped without error.
     */
    private fun findHostListener(): HostListener? = activity as? HostListener

    private fun bindObservers() {
        // Maps the selected event id to navigation directions and navigates within this fragment's
        // graph.
        observe(viewModel.eventIdSelections) { eventId ->
            findNavController().navigate(DeepLinkMapper.toDirections(eventId))
        }

        observe(viewModel.liveSelections) {
            // The label is tracked before the tab switch; the live tab is the only one opened with
            // true as the second argument.
            trackFloatMenuClick("LIVE sazky")
            findHostListener()?.openTab(TabType.LIVE, true)
        }

        observe(viewModel.sportsSelections) {
            trackFloatMenuClick("sporty")
            findHostListener()?.openTab(TabType.SPORTS, false)
        }

        observe(viewModel.mostPopularSelections) {
            trackFloatMenuClick("nejsazenejsi")
            findHostListener()?.openTab(TabType.TRENDING_SPORTS, false)
        }

        observe(viewModel.urlSelections) { link ->
            val handled = findNavController().navigateSafely(Uri.parse(link))
            if (!handled) {
                UrlOpener.openUrl(requireContext(), link)
            }
        }

        observe(viewModel.refreshSelections) {
            // Requests on this stream route to the "myaccount" destination by name rather than
            // through generated directions.
            AppNavigator.navigateTo(findNavController(), "myaccount")
        }

        // Wires the home list and its skeleton to the view model for the view's lifetime
        HomeScreenBinder(
            viewLifecycleOwner = viewLifecycleOwner,
            recyclerMain = binding.recyclerMain,
            skeleton = binding.recyclerMainSkeleton,
            adapter = binding.adapter,
            listener = viewModel,
            dialogListener = viewModel,
            appHandler = viewModel,
            tracker = manualTracker,
            coroutineScope = activity?.lifecycleScope
        )
    }

    private fun trackFloatMenuClick(linkLabel: String) {
        // Uses the activity's scope, so the tracking call can finish after this fragment's view is
        // gone; with no activity, nothing is tracked.
        activity?.lifecycleScope?.launch {
            manualTracker.track(
                target = TrackingTarget(type = TrackingType.NAVIGATION_EVENT),
                trackingEvent = TrackingEvent(
                    propertyName = "floatMenu",
                    action = "click",
                    label = linkLabel
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, unlike the conditional
        // reload registered in onViewCreated.
        viewModel.refreshPublic()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before bindObservers, because HomeScreenBinder reads binding.adapter when it
        // is constructed.
        binding.adapter = HomeAdapter(requireContext())
        binding.constraintShimmerMainLoading.loadSkeleton()

        lifecycleScope.launch {
            // Runs in the fragment's own scope with a default target, so it is cancelled if the
            // fragment is destroyed first.
            manualTracker.track(target = TrackingTarget())
        }

        bindObservers()

        // Tied to the view lifecycle rather than the fragment's, so a new trigger is added each
        // time the view is recreated.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleStartTrigger {
            viewModel.reloadIfNotLoadedPublic()
        })
    }
}
