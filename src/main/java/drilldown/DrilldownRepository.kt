/*
 * Contract for saving drilldown node entities in bulk and looking up one node by id, which may
 * return null.
 */
package drilldown

import drilldown.entity.DrilldownNodeEntity

interface DrilldownRepository {

    suspend fun saveDrilldownNodes(drilldownNodeEntities: List<DrilldownNodeEntity>)

    suspend fun findNodeById(id: String): DrilldownNodeEntity?

}
