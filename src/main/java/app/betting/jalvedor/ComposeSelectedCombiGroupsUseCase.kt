/*
 * Builds the list of combinator groups a user can choose from, each flagged as selected or not, on
 * the default dispatcher. It takes one snapshot of the selected-outcome count, looks up the group
 * assigned to the given id, and reverses the stored group order. It then appends at most one new
 * indexed group, followed by the banker group if it is not already present.
 */
package app.betting.jalvedor

import alleto.SelectedGroup
import app.quatalio.JalveDorDataSource
import app.settings.DispatcherSet
import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ComposeSelectedCombiGroupsUseCase(
    private val jalveDorDataSource: JalveDorDataSource,
    private val dispatchersProvider: DispatcherSet,
) {

    suspend fun composeSelectedCombiGroups(combinatorGroupId: String): List<SelectedGroup> = withContext(dispatchersProvider.defaultDispatcher) {
        val numberOfOutcomes = jalveDorDataSource.observeSelectedOutcomes().first().size
        val selectedCombinatorGroup = jalveDorDataSource.getGroupForOutcome(combinatorGroupId)
        val combinatorGroups = jalveDorDataSource.getAllGroups().reversed().map {
            it.combinatorGroup
        }.toMutableList()
        val indexedGroups = combinatorGroups.filterIsInstance<CombinatorGroup.IndexedGroup>()
        // Offer one more indexed group while below the group limit and the outcome count allows it
        val latestIndexedGroupIndex = indexedGroups.lastIndex.also {
            // With no indexed groups, lastIndex is -1, so IndexedGroup(0) is added once any
            // outcome is selected. With three groups (lastIndex 2) and five outcomes, 2 < 9 and 2
            // < 4 hold, so IndexedGroup(3) is added.
            if (it < 9 && it < (numberOfOutcomes - 1)) {
                combinatorGroups.add(CombinatorGroup.IndexedGroup(it + 1))
            }
        }
        val bankerGroup = CombinatorGroup.BankerGroup
        if (!combinatorGroups.contains(bankerGroup)) {
            combinatorGroups.add(bankerGroup)
        }
        combinatorGroups.map { combinatorGroup ->
            SelectedGroup(
                group = combinatorGroup,
                isSelected = combinatorGroup == selectedCombinatorGroup,
            )
        }
    }
}
