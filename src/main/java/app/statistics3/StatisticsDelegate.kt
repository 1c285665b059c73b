package app.statistics3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import app.stats.LoadState
import app.stats.TableChip
import app.stats.TableName
import app.stats.TableWrapper

interface StatisticsDelegate {

    fun selectChip(chip: TableChip)

    fun selectCategory(name: TableName)

    fun reset()

    val state: SharedFlow<LoadState>

    /**
     * The caller owns coroutineScope; createDefaultStateAction takes the wrappers and yields at
     * most one TableChip per TableName.
     */
    fun load(
        coroutineScope: CoroutineScope,
        fetchAction: suspend () -> List<TableWrapper>,
        createDefaultStateAction: suspend (List<TableWrapper>) -> Map<TableName, TableChip>
    )
}
