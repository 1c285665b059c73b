/*
 * Streams one event's home, tie and away ratios, flagging the highest, together with its primary
 * market narrowed to the user's selected outcome for that event, and emits null when no ratios
 * were fetched.
 */
package app.events.toggle

import app.quatalio.JalveDorDataSource
import app.betting2.BettingRatio
import app.betting2.BettingTitle
import app.betting2.EventBettingRatios
import app.betting2.OutcomeType
import cz.garrimex.sazkabet.velderio.events.detail.EventDetailDataSource
import sportsdata.extension.unwrap
import app.betting3.GroupCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.betting.outcome2.findOutcome
import app.settings.DispatcherSet

class ComposeBettingRatiosUseCase(
    private val eventDetailDataSource: EventDetailDataSource,
    private val jalveDorDataSource: JalveDorDataSource,
    private val dispatchersProvider: DispatcherSet
) {

    /**
     * combine waits for all three sources, so nothing is emitted until a selected outcome for
     * eventId exists; ratios are fetched once per collection.
     */
    fun observeBettingRatios(eventId: String): Flow<EventBettingRatios?> =
        combine(
            eventDetailDataSource.fetchEvent(eventId, emptyList()).unwrap(),
            flow { emit(eventDetailDataSource.fetchEventRatios(eventId)) },
            jalveDorDataSource.getAllSelectedOutcomes()
                .map { outcomes -> outcomes.find { it.eventId == eventId } }
                .filterNotNull()
        ) { eventDetail, ratios, outcome ->
            val eventMarket = eventDetail.markets
                .find { it.groupCode in PRIMARY_BET_TYPES }

            // First market with a PRIMARY_BET_TYPES group code, copied with the outcome matching
            // the selected id; null if no market matches.
            val market = eventMarket?.copyWithOutcome(eventMarket.outcomes.findOutcome(outcome?.id))

            // Missing ratios become 0.0, which also keeps a missing tie out of the list.
            val home = ratios?.data?.ratio1 ?: 0.0
            val tie = ratios?.data?.ratioTie ?: 0.0
            val away = ratios?.data?.ratio2 ?: 0.0
            // Every ratio equal to the max is flagged best: 1.8, 3.4, 4.2 flags only away, while
            // all zeros flag all three.
            val bestRatio = listOf(home, tie, away).max()
            val homeBettingRatio = BettingRatio(
                BettingTitle.Team(eventDetail.name.home.orEmpty()), OutcomeType.HOME, home, home == bestRatio
            )
            val tieBettingRatio = BettingRatio(
                BettingTitle.Tie, OutcomeType.TIE, tie, tie == bestRatio
            )
            val awayBettingRatio = BettingRatio(
                BettingTitle.Team(eventDetail.name.away.orEmpty()), OutcomeType.AWAY, away, away == bestRatio
            )
            val ratiosList = buildList {
                add(homeBettingRatio)
                if (tie > 0) {
                    add(tieBettingRatio)
                }
                add(awayBettingRatio)
            }

            // A null ratios response discards the built list and emits null.
            ratios?.let { EventBettingRatios(ratios = ratiosList, market = market) }
        }.flowOn(dispatchersProvider.defaultDispatcher)

    private companion object {
        private val PRIMARY_BET_TYPES = setOf(
            GroupCode.MatchWinner,
            GroupCode.MatchResult,
            GroupCode.MatchResultNoOverTime,
            GroupCode.Unknown("CUSTOM")
        )
    }
}
