/*
 * Serves drilldown nodes from the local repository and fetches the full drilldown from the network
 * only when a requested node is missing. A mutex serializes single-node lookups, so concurrent
 * misses cannot run overlapping fetch-and-save cycles. Parent lookup walks upward from a node
 * through repeated lookups, keeping only the requested levels. A separate periodic refresh
 * collects the network flow and saves every emission into the same repository.
 */
package drilldown.di

import app.drilldown.DrilldownNodeMapper
import app.network.di.SportsDataClient
import app.settings.DispatcherSet
import app.galnetix.CategoryType
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.DrilldownNodeResponse
import drilldown.DrilldownRepository
import drilldown2.DrilldownNode
import flow.withLinearAndExponentialBackoff
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class DrilldownNodesDataSource  (
    private val sportsDataClient: SportsDataClient,
    private val drilldownNodeDao: DrilldownRepository,
    private val drilldownNodeConverter: DrilldownNodeMapper,
    private val dispatchersProvider: DispatcherSet
) {

    private val mutex = Mutex()

    private fun MutableList<DrilldownNode?>.addIfLevelMatches(
        drilldownNode: DrilldownNode?,
        levels: List<CategoryType>
    ) {
        // A null node has a null level, which never matches a list of `CategoryType`, so nulls are
        // never added.
        if (drilldownNode?.level in levels) {
            add(drilldownNode)
        }
    }

    private suspend fun getNode(nodeId: String): DrilldownNode? =
        drilldownNodeDao.findNodeById(nodeId)
            ?.let { drilldownNodeEntity ->
                drilldownNodeConverter.toDrilldownNode(
                    drilldownNodeEntity
                )
            }

    // Rank of a level in the hierarchy; higher means closer to the root
    private fun CategoryType.valueOf() = when (this) {
        // `UNKNOWN` ranks below every real level, so it sorts first and is never picked as the
        // highest requested level unless it is the only one.
        CategoryType.UNKNOWN -> -1
        CategoryType.LEAGUE -> 1
        CategoryType.COUNTRY -> 2
        CategoryType.SPORT -> 3
    }

    private suspend fun saveNodesOf(drilldownNodeResponses: List<DrilldownNodeResponse>) {
        val nodes = drilldownNodeResponses.map { nodeResponse ->
            drilldownNodeConverter.toEntity(nodeResponse)
        }
        drilldownNodeDao.saveDrilldownNodes(nodes)
    }


    private suspend fun refreshDrilldownNodes() {
        withContext(dispatchersProvider.ioDispatcher) {
            // Only the first emission is taken, so this is a single one-shot fetch.
            val drilldownNodeResponses = sportsDataClient.getSportsDrilldown().first()
            saveNodesOf(drilldownNodeResponses)
        }
    }

    suspend fun getNodeById(nodeId: String?) = withContext(dispatchersProvider.ioDispatcher) {
        mutex.withLock {
            // A null id becomes an empty string before the lookup.
            var node = getNode(nodeId.orEmpty())
            if (node == null) {
                refreshDrilldownNodes()
                node = getNode(nodeId.orEmpty())
            }

            // If the node is still missing after the refresh, this throws an
            // `IllegalStateException`.
            node ?: error("Unknown node id: $nodeId")
        }
    }

    suspend fun getParentNodes(
        nodeId: String?,
        levels: List<CategoryType>
    ) = withContext(dispatchersProvider.ioDispatcher) {
        if (levels.isEmpty()) return@withContext emptyList()
        // Ascending rank puts the highest level last, e.g. [SPORT, LEAGUE] sorts to [LEAGUE,
        // SPORT] and the walk stops at SPORT.
        val sortedLevels = levels.sortedBy { it.valueOf() }
        val parentNodes = mutableListOf<DrilldownNode?>()
        var currentNode = getNodeById(nodeId.orEmpty())

        parentNodes.addIfLevelMatches(currentNode, sortedLevels)
        // Walk up the parents until the highest requested level is reached
        while (currentNode?.level != sortedLevels.last()) {
            currentNode = getNodeById(currentNode?.parentNodeId.orEmpty())
            parentNodes.addIfLevelMatches(currentNode, sortedLevels)
        }
        // Reversing gives root-first order, e.g. SPORT, COUNTRY, LEAGUE.
        parentNodes.filterNotNull().reversed()
    }

    suspend fun refreshDrilldownNodesPeriodically() = withContext(dispatchersProvider.ioDispatcher){
        // This suspends for as long as the flow keeps emitting.
        sportsDataClient.getSportsDrilldown()
            .withLinearAndExponentialBackoff()
            .flowOn(dispatchersProvider.ioDispatcher)
            .collect {
                saveNodesOf(it)
            }
    }
}
