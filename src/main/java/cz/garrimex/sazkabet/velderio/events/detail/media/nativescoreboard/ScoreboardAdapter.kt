package cz.garrimex.sazkabet.velderio.events.detail.media.nativescoreboard

import event2.ScoreboardItem
import ui.spans.SubscriptionAdapter

/** The native scoreboard's cells, drawn as the live scoreboard's; each cell's view type is its width's. */
class ScoreboardAdapter : SubscriptionAdapter() {
    fun setItems(items: List<ScoreboardItem>) = submitList(items)

    override fun getItemViewType(position: Int): Int = getItem(position).viewType
}

/** 0 for a cell wider than one span, 1 for a one-span cell (the fragment's span sizes of the two). */
val ScoreboardItem.viewType: Int get() = if (spanCount > 1) 0 else 1
