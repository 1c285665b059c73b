/*
 * Contract for statistics screens: load takes a scope plus suspend fetch and default-state
 * builders, and state exposes the LoadState stream that chip, header and reset handlers accompany.
 */
package app.statistics3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import app.stats.LoadState
import app.stats.TableChip
import app.stats.TableName
import app.stats.TableWrapper

interface StatisticsDelegate {

    fun onChipClicked(chip: TableChip)

    fun onHeaderClicked(name: TableName)

    fun reset()

    val state: StateFlow<LoadState>

    /**
     * createDefaultStateAction receives the table wrappers that fetchAction returned.
     */
    fun load(
        coroutineScope: CoroutineScope,
        fetchAction: suspend () -> List<TableWrapper>,
        createDefaultStateAction: suspend (List<TableWrapper>) -> Map<TableName, TableChip>
    )
}
