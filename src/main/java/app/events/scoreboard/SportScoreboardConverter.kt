/*
 * Builds the ScoreboardItem columns of an event scoreboard from an EventResponse and its
 * commentary. Implementations supply the sport code, three collaborators and the list of
 * participant rows. The default methods turn these into a participants column with period state,
 * an overall score column, columns that sum fact values across the whole event, and columns
 * holding a single period's score. Fact and period lookups both resolve participant ids from the
 * commentary by side, and a missing commentary yields empty or zero cells rather than an error.
 */
package app.events.scoreboard

import app.betting3.FactType
import app.betting3.PeriodType
import app.update.mapping.findFact
import app.update.mapping.findPeriod
import commentary.summary.EventStateConverterFactory
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.TeamResponse.Side
import cybelia.ScoreConverterFactory
import cybelia.getParticipantId
import cybelia.toScoreState
import event2.Gravity
import event2.ScoreboardHeader
import event2.ScoreboardItem
import event2.ScoreboardText
import sportsdata.EventTeamsMapper

interface SportScoreboardConverter {

    val sportCode: String

    val nameConverter: EventTeamsMapper

    val stateConverterFactory: EventStateConverterFactory

    val scoreConverterFactory: ScoreConverterFactory

    suspend fun createParticipantsItems(
        event: EventResponse,
        countryName: String?,
    ): List<ScoreboardItem>

    /**
     * Team names come from the name mapper, and the header comes from a state converter created
     * fresh on each call. A null countryName is passed on as an empty string, and the column spans
     * 6 and aligns to the start unless the caller overrides either value.
     */
    suspend fun createParticipantsItem(
        event: EventResponse,
        countryName: String? = null,
        spanCount: Int = 6,
    ): ScoreboardItem {
        val (home, away) = nameConverter.mapTeams(event).let { it.home to it.away }
        val state = stateConverterFactory.create(
            sportCode = sportCode,
            countryName = countryName.orEmpty(),
            isLive = event.liveNow,
            commentary = event.commentary,
            startDateTime = event.startTime,
        ).convert()

        return ScoreboardItem(
            header = ScoreboardHeader.Period(value = state),
            home = ScoreboardText.Participant(home),
            away = ScoreboardText.Participant(away),
            spanCount = spanCount,
            gravity = Gravity.START,
        )
    }

    fun createScoreItem(
        event: EventResponse,
        gravity: Gravity = Gravity.CENTER,
    ): ScoreboardItem {
        // When the provider finds no score, both cells carry a null value rather than zero.
        val score = scoreConverterFactory
            .createScoreProvider(event.commentary)
            .getScore()

        return ScoreboardItem(
            header = ScoreboardHeader.Score,
            home = ScoreboardText.Score(value = score?.home),
            away = ScoreboardText.Score(value = score?.away),
            gravity = gravity
        )
    }

    fun createFactScoreItem(
        event: EventResponse,
        header: ScoreboardHeader,
        vararg factTypes: FactType,
    ): ScoreboardItem {
        // Each requested fact is read from the whole-event period for that side and parsed as an
        // integer. Missing or non-numeric values are dropped, so facts with values "3", "x" and
        // none total 3, and an empty result shows 0.
        val homeScore = factTypes.mapNotNull { fact ->
            getFactValue(event, fact, Side.HOME)?.toIntOrNull()
        }.sum()

        val awayScore = factTypes.mapNotNull { fact ->
            getFactValue(event, fact, Side.AWAY)?.toIntOrNull()
        }.sum()

        return ScoreboardItem(
            header = header,
            home = ScoreboardText.Default(value = homeScore.toString()),
            away = ScoreboardText.Default(value = awayScore.toString()),
        )
    }

    fun createPeriodScoreItem(
        event: EventResponse,
        header: ScoreboardHeader,
        periodType: PeriodType,
    ): ScoreboardItem {
        val homeId = event.commentary?.getParticipantId(Side.HOME)
        val awayId = event.commentary?.getParticipantId(Side.AWAY)
        // With no commentary or no matching period the score is null, so unlike the fact columns
        // these cells stay empty instead of showing 0.
        val score = event.commentary
            ?.findPeriod(periodType, null)
            ?.toScoreState(homeParticipantId = homeId, awayParticipantId = awayId)

        return ScoreboardItem(
            header = header,
            home = ScoreboardText.Default(value = score?.home),
            away = ScoreboardText.Default(value = score?.away),
        )
    }

    private fun getFactValue(
        event: EventResponse,
        fact: FactType,
        side: Side,
    ): String? {
        return event.commentary?.let { commentary ->
            val homeId = event.commentary?.getParticipantId(side)
            commentary
                .findFact(
                    type = fact,
                    periodCode = PeriodType.ALL,
                    periodIndex = null,
                    participantId = homeId.orEmpty()
                )
                ?.value
        }
    }
}
