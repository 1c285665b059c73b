/*
 * Shows one event's scoreboard as a grid list driven by NativeScoreboardViewModel. newInstance
 * stores the event id in the arguments, which the view model reads back through the same args
 * class. Once the view exists, the adapter and grid layout are wired and the item list is
 * observed. Each emission resizes the grid before handing the items to the adapter.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.nativescoreboard

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.viewstate.Reloadable
import en.R
import app.ui.binding.RecyclerBaseBinding
import cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard.LiveScoreboardFragmentArgs
import ui.base2.BindingFragment

class NativeScoreBoardFragment :
    BindingFragment<RecyclerBaseBinding, NativeScoreboardViewModel>(
        R.layout.fragment_native_scoreboard, NativeScoreboardViewModel::class
    ), Reloadable {

    companion object {
        // Span size per item view type; unlisted types take a single span
        private val spanSizes = mapOf(
            0 to 3,
            1 to 1,
        )

        fun newInstance(eventId: String) = NativeScoreBoardFragment().apply {
            arguments = LiveScoreboardFragmentArgs(eventId).toBundle()
        }
    }

    private fun setupScoreboard() {
        val adapter = ScoreboardAdapter()

        // Starts at one span; the real count is set when the first item list arrives.
        val layoutManager = GridLayoutManager(requireContext(), 1)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Reads the adapter's view type so each item's width comes from the same map used for
            // the span count.
            override fun getSpanSize(position: Int): Int =
                spanSizes.getOrDefault(adapter.getItemViewType(position), 1)
        }

        with(binding.recyclerView) {
            this.adapter = adapter
            this.layoutManager = layoutManager
        }

        observe(viewModel.scoreboardItems) { items ->
            layoutManager.spanCount = items.sumOf { item -> spanSizes.getOrDefault(item.viewType, 1) }.coerceAtLeast(1)
            adapter.setItems(items)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupScoreboard()
    }

    override fun reload() {
        viewModel.loadScoreboard()
    }
}
