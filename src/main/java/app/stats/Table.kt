/*
 * Recursive stats table per filter; rows and sub-tables both default to null.
 */
package app.stats

data class Table(
    val type: StatsFilter,
    val rows: List<ChartRow>? = null,
    val subTables: List<Table>? = null
)
