/*
 * Pairs an outcome count with a price-change behaviour value.
 */
package app.betting.jalvedor

import app.analytics3.TicketResponse

data class JalveDorTrackingPayload(
    val numberOfOutcomes: Int,
    val priceChangeBehaviour: TicketResponse,
)
