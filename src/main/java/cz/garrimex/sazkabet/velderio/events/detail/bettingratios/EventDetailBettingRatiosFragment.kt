/*
 * Shows an event's betting outcomes and a row of ratio bars, both fed by the view model. After the
 * base setup in onViewCreated, the error presentation is bound first, then the Compose outcomes
 * view and the ratio grid are wired. Each ratios emission resets the grid to one column per item
 * and resizes both views' horizontal weights together. reload defers to the view model, and
 * newInstance passes the event id through the args bundle.
 */
package cz.garrimex.sazkabet.velderio.events.detail.bettingratios

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import pelladex.outcomes
import app.compose.view.create
import app.ui.binding.BettingRatiosBaseBinding
import decoration2.ItemSpacingDecoration
import res.LayoutResources
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.viewstate.ErrorPresentation
import app.viewstate.Reloadable

class EventDetailBettingRatiosFragment : HiltEventDetailBettingRatiosFragment<BettingRatiosBaseBinding, EventDetailBettingRatiosViewModel>(
    LayoutResources.event_detail_ratios_fragment,
    EventDetailBettingRatiosViewModel::class
), Reloadable {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setEventData(ErrorPresentation(requireContext()))
        setupMarket()
        setupRatios()
    }

    override fun reload() {
        viewModel.refreshIfFailed()
    }

    private fun setupMarket() {
        binding.composeView.create {
            val market by viewModel.items.collectAsStateWithLifecycle()
            // While items is null the Compose view renders nothing; outcomes appear once a
            // non-null value is collected.
            market?.let {
                outcomes(
                    outcomes = it,
                    expandedGrids = emptySet(),
                    showLabel = true,
                    onOutcomeClicked = viewModel::onOutcomeClicked
                )
            }
        }
    }

    private fun setupRatios() {
        val adapter = RatioAdapter()
        // The span count of 3 only applies until the first ratios emission replaces it.
        val layoutManager = GridLayoutManager(context, 3)
        binding.ratiosList.run {
            addItemDecoration(ItemSpacingDecoration(context))
            this.layoutManager = layoutManager
            this.adapter = adapter
        }
        viewModel.ratios.observe { items ->
            // one column per ratio
            layoutManager.spanCount = items.size
            updateLayoutWeights(items.size)
            adapter.submitList(items)
        }
    }

    private fun updateLayoutWeights(size: Int){
        // Both views share one weight, for example two ratios give each view 0.66 and three ratios
        // give 1.0.
        val weight = if (size == 2) 0.66f else 1.0f
        listOf(binding.ratiosList, binding.composeView).forEach { view ->
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.horizontalWeight = weight
            // Reassigning layoutParams, rather than only mutating them, makes the view request a
            // new layout so the weight takes effect.
            view.layoutParams = params
        }
    }

    companion object {

        /**
         * The event id travels as a fragment argument, so it is restored along with the fragment.
         */
        fun newInstance(eventId: String) = EventDetailBettingRatiosFragment().apply {
            arguments = EventDetailBettingRatiosFragmentArgs(eventId).toBundle()
        }

    }
}
