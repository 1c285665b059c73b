/*
 * Builds the default chip selection for a statistics screen on the default dispatcher. Each table
 * wrapper maps to a selected main-table chip that uses its first table's filter type. Football
 * then swaps in a fixed goals filter.
 */
package statistics.usecase

import app.settings.DispatcherSet
import app.stats.StatsFilter
import app.stats.TableChip
import app.stats.TableName
import app.stats.TableWrapper
import kotlinx.coroutines.withContext

class CreateDefaultUiStateUseCase(
    private val dispatchersProvider: DispatcherSet
) {
    suspend operator fun invoke(
        sportCode: String,
        wrappers: List<TableWrapper>
    ): Map<TableName, TableChip> =
        withContext(dispatchersProvider.defaultDispatcher) {
            // The match is exact and case-sensitive, so any other spelling takes the generic path.
            if (sportCode == FOOTBALL_ALIAS) {
                mapFootballWrappersToChips(wrappers)
            } else {
                mapWrappersToChips(wrappers)
            }
        }

    private fun mapWrappersToChips(wrappers: List<TableWrapper>): Map<TableName, TableChip> =
        wrappers.associate { wrapper ->
            val table = wrapper.tables.first()
            wrapper.name to TableChip.MainTable(table.type, wrapper.name, true)
        }

    // Football defaults the number-of-goals table to the short over/under line
    private fun mapFootballWrappersToChips(wrappers: List<TableWrapper>): Map<TableName, TableChip> {
        val tables = mapWrappersToChips(wrappers).toMutableMap()
        // This only replaces an existing goals entry, so a football list without that wrapper gets
        // no goals chip.
        if (tables.containsKey(TableName.NumberOfGoals)) {
            val name = TableName.NumberOfGoals
            tables[name] = TableChip.MainTable(
                tableType = StatsFilter.NumberOfGoals(SHORT_OVER_UNDER_PARAM),
                wrapper = name,
                isSelected = true
            )
        }
        return tables
    }

    private companion object {
        private const val FOOTBALL_ALIAS = "football"
        private const val SHORT_OVER_UNDER_PARAM = 2.5
    }
}
