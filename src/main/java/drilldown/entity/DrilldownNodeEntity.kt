/*
 * One node of a drilldown hierarchy, with its level, display order and its parent's node id.
 */
package drilldown.entity

import app.galnetix.CategoryType

data class DrilldownNodeEntity(
    val id: String,
    val name: String,
    val code: String,
    val displayOrder: Long,

    val level: CategoryType,
    val parentNodeId: String
)
