/*
 * Records opening the menu, labelled visible or hidden by the balance flag.
 */
package app.analytics3

class MenuBalanceEvent(
    private val balanceVisible: Boolean,
    private val balance: String?
) : AnalyticsEvent {
    override val category = "menu"
    override val action = "open"
    override val label = if (balanceVisible) "visible" else "hidden"
    override val properties: Map<String, String>
        get() = mapOf("1" to (balance ?: ""))
}
