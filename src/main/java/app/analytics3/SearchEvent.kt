/*
 * Records a sport search with the raw query as label and the hit count, as text, in property 1.
 */
package app.analytics3

class SearchEvent(
    private val query: String,
    private val totalFound: Int
) : AnalyticsEvent {
    override val category = "sport"
    override val action = "search"
    override val label = query
    override val properties: Map<String, String>
        get() = mapOf("1" to totalFound.toString())
}
