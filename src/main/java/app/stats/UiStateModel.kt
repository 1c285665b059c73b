/*
 * Tracks the expanded table wrappers and at most one selected chip per wrapper.
 */
package app.stats

data class UiStateModel(
    val expandedTableWrappers: Set<TableName>,
    val selectedChips: Map<TableName, TableChip>,
)
