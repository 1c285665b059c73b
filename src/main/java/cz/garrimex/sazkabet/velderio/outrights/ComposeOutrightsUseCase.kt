/*
 * Builds the outright items for one league by merging four flows: the league's outrights from the
 * event repository, the ids of the slips from the JalveDor source, the set of collapsed events and
 * the set of expanded outcome grids. On each emission, every outright has its outcomes marked with
 * the first slip id it contains and is then wrapped in an OutrightEventItem. The work runs on the
 * default dispatcher.
 */
package cz.garrimex.sazkabet.velderio.outrights

import app.quatalio.JalveDorDataSource
import app.betting.outcome2.findOutcome
import app.betting.outcome2.selectOutcome as selectOutcomeSlot
import app.outright.OutrightEvent
import app.outright.OutrightEventItem
import app.settings.DispatcherSet
import app.events2.EventRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ComposeOutrightsUseCase(
    private val eventListsDataSource: EventRepository,
    private val jalveDorDataSource: JalveDorDataSource,
    private val dispatchersProvider: DispatcherSet
) {
    operator fun invoke(
        collapsedOutrights: Flow<Set<OutrightEvent>>,
        expandedOutcomes: Flow<Set<String>>,
        leagueId: String
    ): Flow<List<OutrightEventItem>> {
        // combine emits nothing until each of the four flows has emitted once. After that, any new
        // value rebuilds the whole list.
        return combine(
            eventListsDataSource.fetchOutrights(drilldownNodeIds = listOf(leagueId)).map {
                it.data
            },
            jalveDorDataSource.observeSelectedOutcomes().map { slips ->
                slips.map { it.id }
            },
            collapsedOutrights,
            expandedOutcomes
        ) { outrights, jalvedorOutcomes, collapsed, expanded ->
            outrights.map { outright ->
                outright
                    .selectOutcome(jalvedorOutcomes)
                    .let { selectedOutright ->
                        OutrightEventItem(
                            outrightEvent = selectedOutright,
                            eventExpanded = collapsed.none { it.key == outright.key },
                            gridsExpanded = expanded
                        )
                    }
            }
        }.flowOn(dispatchersProvider.defaultDispatcher)
    }

    private fun OutrightEvent.selectOutcome(selectedOutcomeIds: List<String>): OutrightEvent {
        // Jalvedor ids are tried in jalvedor order, and the first one found among this event's
        // outcomes wins. If none matches, null is passed.
        val selectedOutcome = selectedOutcomeIds
            .firstNotNullOfOrNull { this.outcomes.findOutcome(it) }
        return copy(outcomes = this.outcomes.selectOutcomeSlot(selectedOutcome?.id))
    }
}
