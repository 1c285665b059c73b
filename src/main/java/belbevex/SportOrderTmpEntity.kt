/*
 * Same shape as SportOrderEntity, but addedBy defaults to MANUAL when it is omitted.
 */
package belbevex

data class SportOrderTmpEntity(
    val id: String,
    val order: Int,
    val addedBy: OrderSource = OrderSource.MANUAL,
)
