/*
 * Chip list with a fillRow flag defaulting to true, exposed read-only as isFillRow.
 */
package app.stats

data class TableChips(
    val chips: List<TableChip>,
    private val fillRow: Boolean = true
) {
    val isFillRow get() = fillRow
}
