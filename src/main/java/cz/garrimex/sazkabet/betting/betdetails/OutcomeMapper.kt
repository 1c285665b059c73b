/*
 * Turns a Bet into the flat row list of its details screen. buildOutcomeItems picks the layout by
 * bet type: AKO or single gives one row per outcome in bet order, and COMBI gives each group's
 * header followed by that group's rows. Every row is made by toOutcomeItem.
 */
package cz.garrimex.sazkabet.betting.betdetails

import app.bet2.Bet
import bet.details.BetDetailsOutcome as OutcomeRow
import bet.details.CombiGroup as BetCombinatorHeaderItem
import bet.details.OutcomeItem as BetDetailsUiItem
import cz.garrimex.sazkabet.betting.evtavio.shared.Outcome
import cz.garrimex.sazkabet.mivorio.player.model.BetType

class OutcomeMapper {

   private fun buildAkoOutcomes(bet: Bet): List<BetDetailsUiItem> {
      return bet.outcomes.map { outcome -> outcome.toOutcomeItem(betType = BetType.AKO_OR_SINGLE) }
   }

   /**
    * isLive falls back to false when the outcome leaves it null, while eventRef and eventStartTime
    * become the row's eventId and startTime.
    */
   private fun Outcome.toOutcomeItem(betType: BetType): BetDetailsUiItem =
      OutcomeRow(
         id = this.id,
         eventId = this.eventRef,
         typeName = this.typeName,
         categoryName = this.categoryName,
         eventName = this.eventName,
         outcomeName = this.outcomeName,
         marketName = this.marketName,
         inRunning = this.inRunning,
         outcomeStatus = outcomeStatus,
         odds = this.odds,
         handicapLow = this.handicapLow,
         handicapHigh = this.handicapHigh,
         startTime = this.eventStartTime,
         betType = betType,
         tags = this.tags,
         eventState = this.eventState,
         isLive = this.isLive ?: false,
      )

   /**
    * groupBy keeps each group's outcomes in bet order, and the sorted map orders groups by
    * type.index alone, so groups with indexes 2 and 0 come out as header 0, its rows, header 2,
    * its rows; groups sharing one index fall on a single map key.
    */
   private fun buildCombiOutcomeItems(bet: Bet): List<BetDetailsUiItem> {
      val result = mutableListOf<BetDetailsUiItem>()

      // Group outcomes by combinator group
      val groupedOutcomes =
         bet
            .outcomes
            .groupBy { it.group }
            .toSortedMap { a, b -> a.type.index.compareTo(b.type.index) }

      groupedOutcomes.forEach { (group, outcomes) ->
         val outcomeItems = outcomes.map { outcome -> outcome.toOutcomeItem(betType = BetType.COMBI) }

         // Add header for combinator group
         result.add(BetCombinatorHeaderItem(group.type, group.displayOdds))

         // Add outcomes for this group
         result.addAll(outcomeItems)
      }
      return result.toList()
   }

   fun buildOutcomeItems(bet: Bet): List<BetDetailsUiItem> {
      // The when has no else branch, so a new BetType constant needs its own branch here before
      // this compiles.
      return when (bet.betType) {
         BetType.AKO_OR_SINGLE -> buildAkoOutcomes(bet)
         BetType.COMBI -> buildCombiOutcomeItems(bet)
      }
   }
}
