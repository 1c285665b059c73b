/*
 * Builds the plain two-row scoreboard: a participants row that carries the country name, followed
 * by a total score row with no per-period or statistic rows.
 */
package app.events.scoreboard

import commentary.summary.EventStateConverterFactory
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventResponse
import event2.ScoreboardItem
import cybelia.ScoreConverterFactory
import sportsdata.EventTeamsMapper

class DefaultScoreboardConverter(
    override val sportCode: String,
    private val eventNameConverter: EventTeamsMapper,
    private val eventsStateConverterFactory: EventStateConverterFactory,
    private val eventScoreConverterFactory: ScoreConverterFactory,
) : SportScoreboardConverter {

    override val nameConverter: EventTeamsMapper
        get() = eventNameConverter
    override val scoreConverterFactory: ScoreConverterFactory
        get() = eventScoreConverterFactory
    override val stateConverterFactory: EventStateConverterFactory
        get() = eventsStateConverterFactory

    override suspend fun createParticipantsItems(
        event: EventResponse,
        countryName: String?
    ): List<ScoreboardItem> {
        return buildList {
            // Unlike the basketball and soccer converters, this passes countryName through, and it
            // uses a span count of 11.
            add(createParticipantsItem(event, countryName, 11))
            add(createScoreItem(event))
        }
    }

    private companion object
}
