/*
 * Model for a chip in the trending view, holding its category and whether it is selected.
 */
package trending2

data class TrendingChip(
    val type: ChipType,
    val isSelected: Boolean
) {
    enum class ChipType {
        EVENTS,
        LEAGUES
    }
}
