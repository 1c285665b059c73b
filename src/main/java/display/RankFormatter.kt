package display

import androidx.compose.ui.graphics.Color
import app.stats.Cell.RankCell

/**
 * The rank badge's text and its colour: white on a coloured badge when the rank carries a
 * competition type, dark otherwise.
 */
class RankFormatter(private val rank: RankCell) {

    fun formatText(): String = rank.value?.let { "$it." } ?: "-"

    fun tintedText(): Color = if (rank.rankMetadata != null) Color.White else Color(0xFF1B1B1B)
}
