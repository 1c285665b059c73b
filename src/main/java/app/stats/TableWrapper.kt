/*
 * Groups the list of tables that share one table name.
 */
package app.stats

data class TableWrapper(
    val name: TableName,
    val tables: List<Table>,
)
