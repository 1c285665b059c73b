/*
 * Hosts the event-detail markets list in a Compose view, forwarding every UI callback to
 * EventDetailMarketsViewModel and pushing the list's scroll position out to the parent fragment
 * and a scroll-to-top button. onViewCreated wires everything in turn: an error presenter on the
 * binding, the Compose content, the view model's one-shot event streams, the parent's media-type
 * flow, and two observers on the view lifecycle. Those observers make every start of the view
 * retry and load content, and every stop cancel the view model's jobs. Each call to the parent is
 * made through a safe cast, so a parent lacking that interface simply receives nothing.
 */
package cz.garrimex.sazkabet.velderio.events.detail

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.compose.view.create
import app.ui.binding.AbstractEventDetailComposeBinding
import ui.event.observeEvent
import kotlinx.coroutines.launch
import app.media.MediaTypeProvider
import app.view.ProgressListener
import resources.R
import app.velderio.shared.ScrollPayload
import app.snackbar.showSnackbarRes
import app.viewstate.ErrorPresentation
import app.viewstate.ReloadOnStartObserver
import app.viewstate.Reloadable
import app.viewstate.reloadChildFragments

internal class EventDetailMarketsFragment :
    BaseEventDetailMarketsFragment<
        AbstractEventDetailComposeBinding,
        EventDetailMarketsViewModel,
        >(
        R.layout.fragment_event_detail_markets,
        EventDetailMarketsViewModel::class,
    ),
    Reloadable {
        companion object {
            fun newInstance(eventId: String) =
                EventDetailMarketsFragment().apply {
                    // The id is stored under the "eventId" key by the args class, the same key
                    // EventDetailMarketsFragmentArgs.fromBundle reads back.
                    arguments = EventDetailMarketsFragmentArgs(eventId).toBundle()
                }
        }

        override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?,
        ) {
            super.onViewCreated(view, savedInstanceState)
            binding.setEvent(ErrorPresentation(requireContext()))
            setContent()
            observeViewModel()
            listenToMediaStateChanges()
            // Both observers are tied to the view lifecycle, so each return to STARTED runs retry
            // through reloadData and loadContent through the inner observer, and they stop
            // receiving events once the view is destroyed.
            viewLifecycleOwner.lifecycle.addObserver(ReloadOnStartObserver(::reloadData))
            viewLifecycleOwner.lifecycle.addObserver(ViewModelLifecycleObserver())
        }

        private fun observeViewModel() {
            // The Throwable carried by an error event is not inspected: every failure shows the
            // same general snackbar.
            observeEvent(viewModel.getErrorEvents()) { showError(it) }
            observeEvent(viewModel.getCloseEvents()) { reloadChildFragments() }
            // Retry events carry Unit and are only used to tell the parent that the detail
            // changed.
            observeEvent(viewModel.getRetryEvents()) { notifyParentDataReady(it) }
        }

        private fun listenToMediaStateChanges() {
            // Collection runs in the view's scope, not the fragment's. Without a MediaTypeProvider
            // parent, nothing is collected.
            viewLifecycleOwner.lifecycleScope.launch {
                (parentFragment as? MediaTypeProvider)?.getMediaTypes()?.collect { mediaState ->
                    viewModel.setMediaType(mediaState)
                }
            }
        }

        private fun notifyParentDataReady(it: Unit) {
            (parentFragment as? EventDetailListener)?.onDetailUpdated()
        }

        private fun showError(it: Throwable) {
            showSnackbarRes(R.string.error_general).show()
        }

        private fun setContent(): ComposeView {
            binding.retryPopup.fabScrollToTop.setOnClickListener {
                // Tapping the button calls showLoading, while the content's onScrollToTop callback
                // calls hideLoading.
                viewModel.showLoading()
            }

            return binding.composeView.create {
                // collectAsStateWithLifecycle collects only while the lifecycle is at least
                // STARTED, so the composable recomposes from the view model's latest content
                // state.
                val contentState by viewModel.getContentState().collectAsStateWithLifecycle()
                EventDetailMarketsContent(
                    state = contentState,
                    onToggle = viewModel::toggleExpandedOutcomesGrid,
                    onHeaderClick = viewModel::onOutcomeClicked,
                    onMarketClick = viewModel::toggleExpandedMarkets,
                    onSelect = viewModel::toggleFavourite,
                    onScroll = { handleScrollPayload(it) },
                    onScrollToTop = viewModel::hideLoading,
                    onMarketGroupClick = viewModel::selectMarketGroup,
                )
            }
        }

        private fun handleScrollPayload(scrollPayload: ScrollPayload?) {
            // A null payload changes nothing: neither the parent's alpha nor the button visibility
            // is updated.
            scrollPayload?.let {
                notifyParentAlpha(it)
                updateFabVisibility(it.firstVisibleIndex)
            }
        }

        // The button is only shown once the list has been scrolled past the first items.
        private fun updateFabVisibility(firstItemIndex: Int) {
            with(binding.retryPopup.fabScrollToTop) {
                // Example: a first visible index of 16 shows the button, while 15 or below hides
                // it.
                if (firstItemIndex > 15) show() else hide()
            }
        }

        /**
         * An inner class so it can reach the fragment's viewModel; onStop cancels the view model's
         * jobs so loading work does not keep running while the view is stopped.
         */
        inner class ViewModelLifecycleObserver : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                viewModel.loadContent()
            }

            override fun onStop(owner: LifecycleOwner) {
                viewModel.cancelJobs()
            }
        }

        /**
         * Both reload paths end in the same retry call: reload serves callers that use the
         * Reloadable interface, and reloadData serves the start observer.
         */
        override fun reload() {
            viewModel.retry()
        }

        private fun reloadData() {
            viewModel.retry()
        }

        // Fully opaque only while the list sits at its very top.
        private fun notifyParentAlpha(scrollPayload: ScrollPayload) {
            // Example: index 0 with offset 47 gives 1f, while offset 48 or any index above 0 gives
            // 0f, with no values in between.
            val alpha = if (scrollPayload.firstVisibleIndex == 0 && scrollPayload.firstVisibleOffset < 48) 1f else 0f
            (parentFragment as? ProgressListener)?.onProgress(alpha)
        }
    }
