/*
 * Turns statistics table wrappers into UI models, using the chip selections kept in UiStateModel
 * to decide which main table and sub-table are shown. convert maps each wrapper through
 * convertWrapper, which asks tableRows for the rows and tableChips for the chip groups. Both look
 * up the selection by the wrapper's name in selectedChips and fall back to the first table's type.
 * A wrapper with exactly one table shows its rows directly and gets no chips.
 */
package statistics.converter

import app.settings.DispatcherSet
import app.stats.ChartRow as Row
import app.stats.StatsFilter
import app.stats.Table
import app.stats.TableChip
import app.stats.TableChips
import app.stats.TableUiModel
import app.stats.UiStateModel
import app.stats.TableWrapper
import kotlinx.coroutines.withContext

class UiItemsConverter(
    private val dispatchersProvider: DispatcherSet
) {
    /**
     * Runs the whole mapping on the default dispatcher; output order matches input order.
     */
    suspend fun convert(
        tableWrappers: List<TableWrapper>,
        uiStateModel: UiStateModel
    ): List<TableUiModel> = withContext(dispatchersProvider.defaultDispatcher) {
        tableWrappers.map { convertWrapper(tableWrapper = it, uiStateModel = uiStateModel) }
    }

    private fun convertWrapper(
        tableWrapper: TableWrapper,
        uiStateModel: UiStateModel
    ): TableUiModel {
        val tableName = tableWrapper.name
        val tableRows = tableRows(tableWrapper, uiStateModel)
        val chips = tableChips(tableWrapper, uiStateModel)
        // Missing rows become an empty list, for example when the saved table type is not among
        // the wrapper's tables.
        return TableUiModel(
            wrapper = tableName,
            expanded = tableName in uiStateModel.expandedTableWrappers,
            chips = chips,
            rows = tableRows ?: emptyList()
        )
    }

    private fun tableChips(
        tableWrapper: TableWrapper,
        uiStateModel: UiStateModel
    ): List<TableChips>? {
        // For zero or several tables yields up to two groups: main-table chips, then the selected
        // table's sub-table chips. listOfNotNull drops any empty group, so an empty wrapper gives
        // an empty list.
        return if (tableWrapper.tables.size != 1) {
            val selected = uiStateModel.selectedChips[tableWrapper.name]
            val selectedTable = findTable(
                selected?.tableType ?: tableWrapper.tables.firstOrNull()?.type,
                tableWrapper.tables
            )
            listOfNotNull(
                buildTableGroup(
                    tableWrapper,
                    selected?.tableType
                ),
                selectedTable?.let { buildNestedGroup(tableWrapper, it, selected?.subTableType) }
            )
        } else null
    }

    private fun tableRows(
        tableWrapper: TableWrapper,
        uiStateModel: UiStateModel
    ): List<Row>? {
        return when {
            tableWrapper.tables.size == 1 -> tableWrapper.tables.first().rows
            else -> {
                val selected = uiStateModel.selectedChips[tableWrapper.name]
                val selectedTable = findTable(
                    selected?.tableType ?: tableWrapper.tables.firstOrNull()?.type,
                    tableWrapper.tables
                )
                // Sub-table chosen by its saved type; if none matches or nothing was saved, the
                // main table itself is used.
                val selectedSubTable = findTable(selected?.subTableType, selectedTable?.subTables)
                    ?: selectedTable
                // When the chosen table has no rows of its own, falls back to its first
                // sub-table's rows.
                selectedSubTable?.rows
                    ?: selectedSubTable?.subTables?.firstOrNull()?.rows
            }
        }
    }


    private fun findTable(
        selectedTable: StatsFilter?,
        tables: List<Table>?
    ): Table? {
        return tables
            ?.find { it.type == selectedTable }
    }


    /**
     * With tables of types A and B and nothing saved, the A chip is selected; returns null when
     * there are no tables.
     */
    private fun buildTableGroup(tableWrapper: TableWrapper, selected: StatsFilter?): TableChips? {
        val selectedTable = selected ?: tableWrapper.tables.firstOrNull()?.type
        val tables = tableWrapper.tables

        return TableChips(
            chips = tables.map {
                TableChip.MainTable(
                    tableType = it.type,
                    wrapper = tableWrapper.name,
                    isSelected = it.type == selectedTable
                )
            }
        ).takeIf { it.chips.isNotEmpty() }
    }

    private fun buildNestedGroup(
        tableWrapper: TableWrapper,
        table: Table,
        selected: StatsFilter?
    ): TableChips? {
        // Each chip keeps the parent table type so a selection can store both levels; with no
        // saved sub-table the first one is marked selected.
        val selectedTable = selected ?: table.subTables?.firstOrNull()?.type
        val tables = table.subTables ?: emptyList()
        return TableChips(
            fillRow = false,
            chips = tables.map {
                TableChip.SubTable(
                    tableType = table.type,
                    subTableType = it.type,
                    wrapper = tableWrapper.name,
                    isSelected = it.type == selectedTable
                )
            }
        ).takeIf { it.chips.isNotEmpty() }
    }

}
