/*
 * Builds the basketball scoreboard rows for one event: a participants row, a total score row, then
 * one score row for each quarter and for overtime. The three overriding properties hand the
 * injected name mapper and the score and state converter factories out under the property names
 * that SportScoreboardConverter declares. The row builders it calls are createParticipantsItem,
 * createScoreItem and createPeriodScoreItem.
 */
package app.events.scoreboard

import app.betting3.PeriodType
import commentary.summary.EventStateConverterFactory
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventResponse
import event2.ScoreboardHeader
import event2.ScoreboardItem
import cybelia.ScoreConverterFactory
import sportsdata.EventTeamsMapper

class BasketballScoreboardConverter(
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

    /**
     * mapOf keeps insertion order, so the period rows come out as quarters one to four and then
     * overtime; reordering these entries reorders the rows.
     */
    private val quarterPeriods: Map<ScoreboardHeader, PeriodType> = mapOf(
        ScoreboardHeader.FirstQuarter to PeriodType.QUARTER_1,
        ScoreboardHeader.SecondQuarter to PeriodType.QUARTER_2,
        ScoreboardHeader.ThirdQuarter to PeriodType.QUARTER_3,
        ScoreboardHeader.FourthQuarter to PeriodType.QUARTER_4,
        ScoreboardHeader.OverTime to PeriodType.OVERTIME,
    )

    /**
     * countryName is accepted but ignored for basketball.
     */
    override suspend fun createParticipantsItems(
        event: EventResponse,
        countryName: String?
    ): List<ScoreboardItem> {
        // Each map entry yields one row, so there are always five period rows, including overtime,
        // whatever the event's state.
        val quarterItems = quarterPeriods.map { (header, period) ->
            createPeriodScoreItem(event, header, period)
        }
        return buildList {
            // Order is participants, total score, then periods; the span count is 5 here and no
            // country name is passed.
            add(createParticipantsItem(event, spanCount = 5))
            add(createScoreItem(event))
            addAll(quarterItems)
        }
    }

    private companion object
}
