/*
 * Assembles a BuildJalveDorRequest from Outcome lists through a Builder, either grouping outcomes
 * into one leg per CombinatorGroup or making one leg per outcome.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup
import outcome.Outcome

@JsonClass(generateAdapter = true)
data class BuildJalveDorRequest(
    @Json(name = "legs")
    val legs: List<BuildJalveDorLegRequest>
) {
    class Builder {
        /**
         * Each grouping call replaces this list, so only the last call counts, and build() with no
         * earlier call yields no legs.
         */
        private var legs: List<BuildJalveDorLegRequest> = emptyList()

        fun build(): BuildJalveDorRequest = BuildJalveDorRequest(legs)

        fun groupByContract(outcomes: List<Outcome>): Builder {
            // groupBy keeps groups in first-appearance order, so groups A, B, A give LEG0 with the
            // first and third outcomes and LEG1 with the second.
            legs = outcomes
                .groupBy<Outcome, CombinatorGroup> { it.group }
                .entries
                .mapIndexed { index, (contract, outcomes) ->
                    BuildJalveDorLegRequest(
                        documentId = "LEG$index",
                        outcomes = outcomes.map { BuildJalveDorOutcomeRequest(it.outcomeRef) },
                        options = BuildJalveDorLegOptionsRequest(priceRequest = contract)
                    )
                }
            return this
        }

        fun oneLegPerOutcome(outcomes: List<Outcome>): Builder {
            // Duplicate outcomes still get separate legs, so three outcomes give LEG0 to LEG2.
            legs = outcomes
                .mapIndexed { index, outcome ->
                    BuildJalveDorLegRequest(
                        documentId = "LEG$index",
                        outcomes = listOf(BuildJalveDorOutcomeRequest(outcome.outcomeRef)),
                        options = BuildJalveDorLegOptionsRequest(priceBet = outcome)
                    )
                }
            return this
        }
    }

}
