/*
 * Records a ticket view labelled accept or decline from the TicketResponse, with the item count as
 * text in property 1.
 */
package app.analytics3

class TicketEvent(
    private val behaviour: TicketResponse,
    private val numberOfItems: Int
) : AnalyticsEvent {
    override val category = "ticket"
    override val action = "view"
    override val label = behaviour.value
    override val properties: Map<String, String>
        get() = mapOf("1" to numberOfItems.toString())
}
