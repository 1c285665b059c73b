package app.betting.jalvedor

import app.jalvedor.OutcomeProvider
import app.galnetix.PriceChange
import alleto.BetContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan

/**
 * Stamps each slip's outcomes with their price change against the previous emission. scan also
 * emits the NoJalveDor seed, which the type filter drops, and the first slip passes on with no
 * price change set.
 */
fun Flow<BetContent>.updateOddsState(): Flow<BetContent> =
    map {
        // Upcast so the scan accumulator can also hold the NoJalveDor seed.
        JalveDorWrapper.ComposedJalveDor(it) as JalveDorWrapper
    }.scan(JalveDorWrapper.NoJalveDor as JalveDorWrapper) { previous, current ->
        // Odds can only be compared when both the previous and the current emission are composed bet slips
        if (!listOf(previous, current).all { it is JalveDorWrapper.ComposedJalveDor }) return@scan current

        copyPreviousOdds(
            previous as JalveDorWrapper.ComposedJalveDor,
            current as JalveDorWrapper.ComposedJalveDor
        )
    }.filterIsInstance<JalveDorWrapper.ComposedJalveDor>()
        .map { it.jalveDor }

// Records for every outcome of the current bet slip how its price changed against the previous one
private fun copyPreviousOdds(
    previous: JalveDorWrapper.ComposedJalveDor,
    current: JalveDorWrapper.ComposedJalveDor
): JalveDorWrapper {
    val oddsByIds = previous.jalveDor.items.filterIsInstance<OutcomeProvider>()
        .let { outcomes ->
            buildMap {
                outcomes.forEach { put(it.outcomeItem.id, it.outcomeItem.odds) }
            }
        }

    // Mutates the current outcomes in place. An outcome id absent from the previous slip gets a
    // null previous price.
    current.jalveDor.items.filterIsInstance<OutcomeProvider>()
        .forEach { it.outcomeItem.oddsState = PriceChange.fromComparison(it.outcomeItem.odds, oddsByIds[it.outcomeItem.id]) }

    return current
}
