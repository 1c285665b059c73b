package drilldown2

import app.galnetix.CategoryType

/**
 * Node of drilldown category tree.
 */
data class DrilldownNode(
        val id: String,
        val name: String,
        val code : String,
        val displayOrder: Long,
        val level : CategoryType,
        val parentNodeId : String
)
