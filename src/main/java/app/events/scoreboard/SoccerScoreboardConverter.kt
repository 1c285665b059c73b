/*
 * Builds the soccer scoreboard rows for one event: participants, total score, a score row for each
 * half, then rows for corners, yellow cards and red cards. Half rows come from
 * createPeriodScoreItem with a PeriodType. Statistic rows come from createFactScoreItem with one
 * or more FactTypes per header. Both maps keep insertion order, so their entry order fixes the row
 * order.
 */
package app.events.scoreboard

import app.betting3.FactType
import app.betting3.PeriodType
import commentary.summary.EventStateConverterFactory
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventResponse
import event2.ScoreboardHeader
import event2.ScoreboardItem
import cybelia.ScoreConverterFactory
import sportsdata.EventTeamsMapper

class SoccerScoreboardConverter(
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

    private val halfPeriods: Map<ScoreboardHeader, PeriodType> = mapOf(
        ScoreboardHeader.FirstHalf to PeriodType.FIRST_HALF,
        ScoreboardHeader.SecondHalf to PeriodType.SECOND_HALF
    )

    /**
     * FactType.YELLOW_RED_CARDS appears under both YellowCards and RedCards, so it is passed to
     * both of those rows.
     */
    private val statTypesByPeriod: Map<ScoreboardHeader, Array<FactType>> = mapOf(
        ScoreboardHeader.Corners to arrayOf(
            FactType.CORNERS,
        ),
        ScoreboardHeader.YellowCards to arrayOf(
            FactType.YELLOW_CARDS,
            FactType.YELLOW_RED_CARDS
        ),
        ScoreboardHeader.RedCards to arrayOf(
            FactType.RED_CARDS,
            FactType.YELLOW_RED_CARDS
        )
    )

    override suspend fun createParticipantsItems(
        event: EventResponse,
        countryName: String?
    ): List<ScoreboardItem> {
        val halfItems = halfPeriods.map { (quarter, period) -> createPeriodScoreItem(event, quarter, period) }
        // The spread operator passes each FactType array as separate vararg arguments, for example
        // Corners with one type or YellowCards with two.
        val statItems = statTypesByPeriod.map { (fact, stats) -> createFactScoreItem(event, fact, *stats) }
        return buildList {
            // The default arguments are used here, so no country name or explicit span count is
            // passed.
            add(createParticipantsItem(event))
            add(createScoreItem(event))
            addAll(halfItems)
            addAll(statItems)
        }
    }

}
