/*
 * Immutable analysis text for one matchup; only the text is publicly readable.
 */
package event.analysis

data class EventAnalysis(private val homeTeam: String, private val awayTeam: String, val text: String)
