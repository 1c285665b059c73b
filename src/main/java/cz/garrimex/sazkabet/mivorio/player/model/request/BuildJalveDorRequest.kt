package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import player.PlayerDetails

/**
 * Represents a request to build a bet slip.
 *
 * This data class contains a list of `BuildJalveDorLegRequest` instances (legs).
 *
 * @property legs A list of `BuildJalveDorLegRequest` instances that represent the legs of the bet slip.
 */
@JsonClass(generateAdapter = true)
data class BuildJalveDorRequest(
    @Json(name = "legs")
    val legs: List<BuildJalveDorLegRequest>,
) {
    /**
     * Each grouping call replaces legs, so only the last call before build() counts.
     */
    class Builder {
        private var legs: List<BuildJalveDorLegRequest> = emptyList()

        fun build() = BuildJalveDorRequest(legs)

        // One leg per contract, holding all outcomes that share it.
        fun groupOutcomes(outcomes: List<PlayerDetails>): Builder {
            // groupBy keeps first-seen key order: contracts A, B, A give LEG0 with two outcomes
            // for A and LEG1 for B.
            legs = outcomes
                .groupBy { it.contract }
                .entries
                .mapIndexed { index, it ->
                    BuildJalveDorLegRequest(
                        documentId = "LEG${index}",
                        outcomes = it.value.map { BuildJalveDorOutcomeRequest(it.timestamp) },
                        options = BuildJalveDorLegOptionsRequest(it.key),
                    )
                }
            return this
        }

        // One leg per outcome.
        fun addOutcomesAsLegs(outcomes: List<PlayerDetails>): Builder {
            // Leg ids follow input order, LEG0 upward; an empty list yields no legs.
            legs = outcomes.mapIndexed { index, it ->
                BuildJalveDorLegRequest(
                    documentId = "LEG${index}",
                    outcomes = listOf(BuildJalveDorOutcomeRequest(it.timestamp)),
                    options = BuildJalveDorLegOptionsRequest(it)
                )
            }
            return this
        }
    }
}
