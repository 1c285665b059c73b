/*
 * Shows a live scoreboard as a grid list by observing the view model's scoreboard lines and
 * re-laying out the grid on each emission. The grid's column count is the total of the items'
 * spanCount values, while each item's width comes from the adapter's getItemType for its position.
 * Reloading asks the view model to fetch again, and the same observer delivers the result.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.binding.RecyclerBaseBinding
import dagger.hilt.android.AndroidEntryPoint
import event2.ScoreboardItem
import res.R
import ui.spans.SubscriptionAdapter
import app.viewstate.Reloadable

@AndroidEntryPoint
class LiveScoreboardFragment : HiltLiveScoreboardFragment<RecyclerBaseBinding, LiveScoreboardViewModel>(
    R.layout.live_scoreboard, LiveScoreboardViewModel::class
), Reloadable {

    override fun reload() {
        viewModel.loadScoreboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
    }

    private fun setupRecyclerView() = with(binding) {
        val adapter = SubscriptionAdapter()

        val layoutManager = GridLayoutManager(
            requireContext(),
            1
        )
        // The adapter's item type doubles as the span size, so it must never exceed the span count
        // set in updateScoreboard, or GridLayoutManager throws while laying out.
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = adapter.getItemType(position)
        })

        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager

        (recyclerView.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)

        observeLiveData(viewModel.scoreboardLines) {
            updateScoreboard(layoutManager, adapter, it)
        }
    }

    private fun updateScoreboard(
        layoutManager: GridLayoutManager,
        adapter: SubscriptionAdapter,
        scoreboardItems: List<ScoreboardItem>,
    ) {
        // the grid is as wide as all items' spans together
        layoutManager.spanCount = scoreboardItems.sumOf { it.spanCount }.coerceAtLeast(1)
        // The span count is set before the list is submitted so that the new items are laid out
        // against the new width. For example, items with spans 2, 1 and 1 give 4 columns. An empty
        // list gives 1, because GridLayoutManager rejects values below 1.
        adapter.submitList(scoreboardItems)
    }

    companion object
}
