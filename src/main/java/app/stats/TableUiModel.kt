/*
 * Holds one table's display state: its name, expansion flag, chips (which may be null) and rows.
 */
package app.stats

data class TableUiModel(
    val wrapper: TableName,
    val expanded: Boolean,
    val chips : List<TableChips>?,
    val rows: List<ChartRow>
)
