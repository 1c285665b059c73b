/*
 * Shows a league's outright markets in a recycler view backed by OutrightsViewModel, with the
 * league id passed in the fragment arguments. Once the view exists, it wires the adapter's click
 * and toggle callbacks to view-model methods and submits each emitted item list to the adapter. It
 * also ties reloading and the pausing of updates to the view lifecycle. Reload requests from
 * outside go straight to the view model.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.outrights

import extensions.hideOnScroll
import loading.LifecycleAwareAction
import loading.ProgressPlaceholder
import app.viewstate.Reloadable
import adapter.OutrightsAdapter
import adapter.OutrightsItemDecoration
import app.ui.binding.OutrightsBinding
import resources.Layouts

import android.os.Bundle
import android.view.View

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

class OutrightsFragment : OutrightsBaseFragment<OutrightsBinding, OutrightsViewModel>(
    Layouts.OUTRIGHTS,
    OutrightsViewModel::class
), Reloadable {

    companion object {
        fun newInstance(leagueId: String): OutrightsFragment {
            return OutrightsFragment()
                .apply {
                    // The league id travels in the arguments bundle, which Android keeps across
                    // fragment recreation, unlike a constructor parameter.
                    this.arguments = LeagueArguments(leagueId)
                        .toBundle()
                }
        }
    }

    /**
     * Updates run only while the view is at least started; onStop pauses them and a later onStart
     * resumes them.
     */
    inner class LifecycleHandler : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            viewModel.resumeUpdates()
        }

        override fun onStop(owner: LifecycleOwner) {
            viewModel.pauseUpdates()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.progressPlaceholder = ProgressPlaceholder(requireContext())

        setupViews()

        // Observers are attached to the view lifecycle rather than the fragment's, so they end
        // with the view and are added fresh on each onViewCreated.
        with(viewLifecycleOwner.lifecycle) {
            addObserver(
                LifecycleAwareAction { viewModel.reload() }
            )
            addObserver(LifecycleHandler())
        }
    }

    private fun setupViews() {
        val adapter = OutrightsAdapter().apply {
            setOnItemClickListener(viewModel::onItemClicked)
            setOnMarketToggleListener(viewModel::onPartiallyCollapseExpandPressed)
            setOnOutcomeToggleListener(viewModel::onOutcomeToggled)
        }
        binding.recyclerOutrights.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            addItemDecoration(OutrightsItemDecoration(context))
        }
        hideOnScroll(
            fab = binding.fabLayout.fabScrollToTop,
            recycler = binding.recyclerOutrights
        )

        binding.recyclerSecondary.layoutManager = LinearLayoutManager(context)
        with(viewModel) {
            items.observe { adapter.submitList(it) }
        }
    }

    override fun reload() {
        viewModel.reload()
    }
}
