/*
 * Promotion record: id, name, optional creative, and a Position for placement.
 */
package app.model

public data class PromotionData(
    val id: String,
    val name: String,
    val creative: String?,
    val position : Position
)
