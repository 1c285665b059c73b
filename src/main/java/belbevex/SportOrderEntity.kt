/*
 * Immutable record of a sport's id, its order position, and how it was added.
 */
package belbevex

data class SportOrderEntity(
    val id: String,
    val order: Int,
    val addedBy: OrderSource,
)
