/*
 * Panic button event whose action, label and properties all come from the caller.
 */
package app.analytics3

class PanicButtonEvent(
    override val action: String,
    override val label: String? = null,
    override val properties: Map<String, String>? = null,
) : AnalyticsEvent {
    override val category: String = "panicButton"
}
