/*
 * Describes how a leg is placed: banker flag, handicaps, multiples, prices, win-place, combination
 * reference and group, each with a default. The two secondary constructors fill it either from a
 * BetContract or from a combinator group.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import betting.BetContract
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup

@JsonClass(generateAdapter = true)
data class BuildJalveDorLegOptionsRequest(
    @Json(name = "banker")
    val banker: Boolean = false,
    @Json(name = "handicaps")
    val handicaps: List<BuildJalveDorHandicapOptionRequest>? = null,
    @Json(name = "inMultiples")
    val inMultiples: Boolean = true,
    @Json(name = "prices")
    val prices: List<BuildJalveDorPriceOptionRequest>? = null,
    @Json(name = "winPlace")
    val winPlace: String? = "WIN",
    @Json(name = "combinationRef")
    val combinationRef: String? = null,
    @Json(name = "group")
    val group: CombinatorGroup? = null
) {
    /**
     * Wraps the contract's outcomeRef and its numerator and denominator in one-item lists, and
     * keeps every other default.
     */
    constructor(contract: BetContract) : this(
        handicaps = listOf(BuildJalveDorHandicapOptionRequest(outcomeRef = contract.outcomeRef)),
        prices = listOf(
            BuildJalveDorPriceOptionRequest(numerator = contract.numerator, denominator = contract.denominator)
        )
    )

    /**
     * banker is true only for BankerGroup; handicaps and prices stay null.
     */
    constructor(combinatorGroup: CombinatorGroup) : this(
        combinationRef = "BUILD_YOUR_OWN_BET",
        group = combinatorGroup,
        banker = combinatorGroup is CombinatorGroup.BankerGroup
    )
}
