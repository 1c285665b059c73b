/*
 * Marks which market group in a list is selected, recomputing whenever either the group list or
 * the selection changes.
 */
package app.events.toggle

import event2.MarketGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * A use-case that marks selected market group.
 */
class SelectMarketGroupUseCase {

    fun selectMarketGroup(
        groupsFlow: Flow<List<MarketGroup>>,
        selectedGroupFlow: Flow<MarketGroup?>
    ): Flow<List<MarketGroup>> {
        return groupsFlow.combine(selectedGroupFlow) { groups, group ->
            groups.map { marketGroup ->
                marketGroup.copy(isSelected = marketGroup.id == group?.id)
            }
        }
    }
}
