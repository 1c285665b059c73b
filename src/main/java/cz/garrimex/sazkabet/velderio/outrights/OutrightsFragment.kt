/*
 * Shows a league's outrights in a ComposeView and passes list clicks and scroll events to the view
 * model. Loading follows the view lifecycle: it fetches on start, cancels on stop, and retries
 * through ReloadOnStartObserver and the Reloadable reload hook. Scrolling to the top is a round
 * trip: the button calls enableScrollToTop, and the list calls back through onScrollToTop, which
 * runs disableScrollToTop.
 */
package cz.garrimex.sazkabet.velderio.outrights

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.view.create
import app.ui.binding.BaseDataBinding
import resources.LayoutResources
import app.velderio.shared.ScrollPayload
import app.viewstate.ErrorPresentation
import app.viewstate.ReloadOnStartObserver
import app.viewstate.Reloadable

class OutrightsFragment : OutrightsBaseFragment<BaseDataBinding, OutrightsViewModel>(
    LayoutResources.outrightsLayout,
    OutrightsViewModel::class
), Reloadable {

    // Shows the scroll-to-top button once the list is scrolled past its first items.
    private fun updateScrollButton(scrollPayload: ScrollPayload?) {
        scrollPayload?.let {
            val firstVisibleIndex = it.firstVisibleIndex
            val fab = binding.scrollToTopButton.fabScrollToTop
            when {
                // With an index of 16 or more the button shows, and at 15 it hides. A null payload
                // leaves the button as it is.
                firstVisibleIndex > 15 -> fab.show()
                else -> fab.hide()
            }
        }
    }

    private fun setupOutrights(): ComposeView {
        binding.scrollToTopButton.fabScrollToTop.setOnClickListener {
            scrollToTop()
        }
        return binding.composeView.create {
            // The list recomposes with each new state, collected only while the view lifecycle is
            // at least started.
            val state by viewModel.outrightsState.collectAsStateWithLifecycle()

            OutrightsEventList(
                state = state,
                onOutcomeClick = viewModel::toggleOutcome,
                onEventClick = viewModel::selectOutcome,
                onTextClick = viewModel::toggleGrid,
                onScrollChanged = { updateScrollButton(it) },
                onScrollToTop = viewModel::disableScrollToTop
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setItem(ErrorPresentation(requireContext()))

        setupOutrights()
        viewLifecycleOwner.lifecycle.apply {
            // Both observers sit on the view lifecycle, so every start triggers both retry and
            // fetchOutrights.
            addObserver(ReloadOnStartObserver { viewModel.retry() })
            addObserver(ViewLifecycleObserver())
        }
    }

    override fun reload() {
        viewModel.retry()
    }

    private fun scrollToTop() {
        viewModel.enableScrollToTop()
    }

    companion object {
        fun newInstance(leagueId: String): OutrightsFragment {
            return OutrightsFragment().apply {
                // The league id travels in the arguments bundle, so it is still there when the
                // fragment is recreated.
                arguments = OutrightsFragmentArgs(
                    leagueId = leagueId
                ).toBundle()
            }
        }
    }

    inner class ViewLifecycleObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            viewModel.fetchOutrights()
        }

        override fun onStop(owner: LifecycleOwner) {
            // Stopping cancels the fetch while the view is hidden, and the next onStart fetches
            // again.
            viewModel.cancelFetch()
        }
    }
}
