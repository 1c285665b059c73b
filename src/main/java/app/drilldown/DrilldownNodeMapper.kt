/*
 * Converts drilldown nodes between a stored entity, a network response and the DrilldownNode
 * model. Entities map field by field. For responses, each missing field gets a default: an empty
 * string, 0L, or CategoryType.UNKNOWN for the level.
 */
package app.drilldown

import app.galnetix.CategoryType
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.DrilldownNodeResponse
import drilldown.entity.DrilldownNodeEntity
import drilldown2.DrilldownNode

class DrilldownNodeMapper {

    fun toDrilldownNode(drilldownNodeEntity: DrilldownNodeEntity) =
        DrilldownNode(
            drilldownNodeEntity.id,
            drilldownNodeEntity.name,
            drilldownNodeEntity.code,
            drilldownNodeEntity.displayOrder,
            drilldownNodeEntity.level,
            drilldownNodeEntity.parentNodeId
        )

    /**
     * This never fails. A response with no refRecordId gives a node whose id is the empty string,
     * and a missing parent likewise becomes an empty string rather than null.
     */
    fun fromResponse(response: DrilldownNodeResponse): DrilldownNode =
        DrilldownNode(
            response.refRecordId ?: "",
            response.name ?: "",
            response.code ?: "",
            response.displayOrder ?: 0L,
            response.levelNumber ?: CategoryType.UNKNOWN,
            response.parentDrilldownNodeId ?: ""
        )

    /**
     * Unlike fromResponse, a missing refRecordId is rejected: checkNotNull throws
     * IllegalStateException with the node name in the message, so no entity is built without an
     * id.
     */
    fun toEntity(drilldownNodeResponse: DrilldownNodeResponse): DrilldownNodeEntity =
        DrilldownNodeEntity(
            id = checkNotNull(drilldownNodeResponse.refRecordId) {
                "Attempting to store drilldown without id:${drilldownNodeResponse.name}"
            },
            drilldownNodeResponse.name ?: "",
            drilldownNodeResponse.code ?: "",
            drilldownNodeResponse.displayOrder ?: 0L,
            drilldownNodeResponse.levelNumber ?: CategoryType.UNKNOWN,
            drilldownNodeResponse.parentDrilldownNodeId ?: ""
        )
}
