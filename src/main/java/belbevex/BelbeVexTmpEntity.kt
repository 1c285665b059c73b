package belbevex

/**
 * Same fields as BelbeVexEntity, but addedBy defaults to MANUAL when omitted.
 */
data class BelbeVexTmpEntity(
    val id: String,
    val order: Int,
    val addedBy: OrderSource = OrderSource.MANUAL,
)
