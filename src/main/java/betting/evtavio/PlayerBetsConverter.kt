/*
 * Converts middleware player-bet responses into the app's SettledBet and UnsettledBet models. Both
 * public suspend methods build their outcome list through convertToOutcomes, which flattens the
 * bet's legs and asks the injected use case for each outcome's event state. They share the same
 * bonus conversion, and only unsettled bets get a cashout offer. The settled path requires
 * settledDate and winnings and the unsettled path requires potentialPayout; a missing one makes
 * checkNotNull throw IllegalStateException with the given message.
 */
package betting.evtavio

import app.bet2.BetCombinatorGroup
import app.bet2.BetSource
import app.bet2.CashoutOffer
import app.bet2.SettledBet
import app.bet2.UnsettledBet
import betting.BetResult
import betting.BetStatus
import cz.garrimex.sazkabet.betting.evtavio.shared.AkoBonus
import cz.garrimex.sazkabet.betting.evtavio.shared.Outcome
import cz.garrimex.sazkabet.betting.evtavio.shared.OutcomeTag
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup
import cz.garrimex.sazkabet.mivorio.player.model.response.PlayerBetBonus
import cz.garrimex.sazkabet.mivorio.player.model.response.PlayerBetCashoutOffer
import cz.garrimex.sazkabet.mivorio.player.model.response.PlayerBetDataResponse
import cz.garrimex.sazkabet.mivorio.player.model.response.PlayerBetLegResponse
import cybelia.ConvertStateFromMiddlewareUseCase
import money.format.formatAmount
import java.math.BigDecimal

/**
 * The only state held is the injected use case, so one instance can convert any number of
 * responses.
 */
class PlayerBetsConverter(
    private val convertStateFromMiddlewareUseCase: ConvertStateFromMiddlewareUseCase,
) {

    /**
     * A null bonus gives null; otherwise percent and monetaryValue are copied into AkoBonus
     * unchanged.
     */
    private fun convertBonus(bonus: PlayerBetBonus?) = bonus?.let {
        AkoBonus(percent = it.percent, monetaryValue = it.monetaryValue)
    }

    /**
     * Yields an offer only when the response exists and reports available; a null response or
     * available false both give null.
     */
    private fun convertCashoutOffer(cashoutResponse: PlayerBetCashoutOffer?): CashoutOffer? =
        cashoutResponse?.let {
            when (cashoutResponse.available) {
                // An available offer with no value becomes an offer of zero rather than null.
                true -> CashoutOffer(value = cashoutResponse.value ?: BigDecimal.ZERO)
                false -> null
            }
        }

    /**
     * Outcomes keep leg order and then outcome order within each leg, so two legs with three
     * outcomes each give six outcomes.
     */
    private suspend fun convertToOutcomes(legs: List<PlayerBetLegResponse>): List<Outcome> {
        return legs.flatMap { leg ->
            leg.outcomes.map { outcome ->
                val outcomeDetails = outcome.outcomeDetails
                val middlewareDetail = outcomeDetails.detail
                // The price list must be non-empty, since first() throws NoSuchElementException on
                // an empty list; the same holds for the leg's option prices below.
                val choice = outcomeDetails.prices.first()
                // A missing outcome status is reported as BetResult.UNKNOWN instead of null.
                val status = outcomeDetails.status ?: BetResult.UNKNOWN
                // Every outcome of a leg gets the same group, taken from the leg's options, with
                // odds from the leg's first price; a missing group falls back to
                // CombinatorGroup.firstGroup.
                val combinatorGroup = BetCombinatorGroup(
                    type = leg.options.group ?: CombinatorGroup.firstGroup,
                    displayOdds = leg.options.prices.first().decimal.formatAmount()
                )
                // The suspend use case runs once per outcome, and isLive stays null when the
                // middleware detail is null.
                Outcome(
                    id = outcomeDetails.id,
                    typeName = outcomeDetails.typeName,
                    eventRef = outcomeDetails.eventRef,
                    eventName = outcomeDetails.eventName,
                    outcomeName = outcomeDetails.name,
                    marketName = outcomeDetails.marketName,
                    categoryName = outcomeDetails.categoryName,
                    inRunning = outcome.inRunning,
                    outcomeStatus = status,
                    odds = choice.decimal,
                    handicapLow = choice.handicapLow,
                    handicapHigh = choice.handicapHigh,
                    numerator = choice.numerator,
                    denominator = choice.denominator,
                    eventStartTime = outcomeDetails.startDate,
                    group = combinatorGroup,
                    tags = outcome.tags.orEmpty().map {
                        // Null tags give an empty list, not null.
                        OutcomeTag(type = it.type, value = it.value)
                    },
                    eventState = convertStateFromMiddlewareUseCase(
                        middlewareDetail),
                    isLive = middlewareDetail?.liveNow
                )
            }
        }
    }

    /**
     * A missing potential price gives odds of zero, and null refunds give zero; numberOfLegs
     * counts legs, not outcomes.
     */
    suspend fun convertSettledBet(response: PlayerBetDataResponse): SettledBet =
        SettledBet(
            id = response.id,
            ticketNumber = response.ticketNumber,
            placedAt = response.placedDate,
            settledAt = checkNotNull(response.settledDate) {
                "Settled bet must have settledDate"
            },
            stake = response.stake,
            odds = response.potentialPrice?.decimal ?: BigDecimal.ZERO,
            actualWin = checkNotNull(response.winnings) { "Settled bet must have winnings" },
            refunds = response.refunds ?: BigDecimal.ZERO,
            outcomes = convertToOutcomes(response.legs),
            numberOfLegs = response.legs.size,
            betType = response.betType,
            status = when (response.status) {
                // a settled bet whose whole stake was refunded is shown as void
                BetStatus.SETTLED -> when (response.stake == response.refunds) {
                    // The check uses BigDecimal equals, so stake 100 with refunds 100 gives VOID,
                    // while null refunds or a different scale such as 100.00 leave the bet
                    // SETTLED.
                    true -> BetStatus.VOID
                    else -> BetStatus.SETTLED
                }

                else -> response.status
            },
            bonus = convertBonus(response.akoBonus)
        )

    /**
     * The caller supplies the bet source, and the response status is passed through unchanged.
     */
    suspend fun convertUnsettledBet(
        response: PlayerBetDataResponse,
        unsettledBetSource: BetSource,
    ): UnsettledBet =
        UnsettledBet(
            id = response.id,
            ticketNumber = response.ticketNumber,
            placedAt = response.placedDate,
            stake = response.stake,
            odds = response.potentialPrice?.decimal ?: BigDecimal.ZERO,
            possibleWin = checkNotNull(response.potentialPayout) {
                "Unsettled bet must have potentialPayout"
            },
            betSource = unsettledBetSource,
            outcomes = convertToOutcomes(response.legs),
            numberOfLegs = response.legs.size,
            betType = response.betType,
            cashoutOffer = convertCashoutOffer(response.cashoutOffer),
            status = response.status,
            bonus = convertBonus(response.akoBonus)
        )
}
