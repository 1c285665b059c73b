/*
 * Chooses a SportScoreboardConverter implementation from a sport code and hands every converter it
 * builds the same name mapper, score converter factory and state converter factory that this
 * factory was constructed with.
 */
package app.events.scoreboard

import commentary.summary.EventStateConverterFactory
import cybelia.ScoreConverterFactory
import sportsdata.EventTeamsMapper

class ScoreboardConverterFactory(
    eventNameConverter: EventTeamsMapper,
    eventsScoreConverterFactory: ScoreConverterFactory,
    eventsStateConverterFactory: EventStateConverterFactory,
) {
    /**
     * These are stored once so that each create call reuses the same instances instead of building
     * new ones.
     */
    private val nameConverter: EventTeamsMapper = eventNameConverter
    private val stateConverterFactory: EventStateConverterFactory = eventsStateConverterFactory
    private val scoreConverterFactory: ScoreConverterFactory = eventsScoreConverterFactory

    /**
     * Matching is exact and case-sensitive. Only "football" and "basketball" get dedicated
     * converters, while any other code, including "Football" or an empty string, falls back to
     * DefaultScoreboardConverter. The code itself is passed through unchanged as the converter's
     * sportCode.
     */
    fun create(sportCode: String): SportScoreboardConverter {
        return when (sportCode) {
            "football" -> SoccerScoreboardConverter(
                sportCode = sportCode,
                eventNameConverter = nameConverter,
                eventsStateConverterFactory = stateConverterFactory,
                eventScoreConverterFactory = scoreConverterFactory,
            )
            "basketball" -> BasketballScoreboardConverter(
                sportCode = sportCode,
                eventNameConverter = nameConverter,
                eventsStateConverterFactory = stateConverterFactory,
                eventScoreConverterFactory = scoreConverterFactory,
            )
            else -> DefaultScoreboardConverter(
                sportCode = sportCode,
                eventNameConverter = nameConverter,
                eventsStateConverterFactory = stateConverterFactory,
                eventScoreConverterFactory = scoreConverterFactory,
            )
        }
    }
}
