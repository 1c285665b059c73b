/*
 * Request options for one leg of a built bet. Every field has a default, and the two secondary
 * constructors fill it either from a PlayerDetails or from a combinator group.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup
import player.PlayerDetails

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
     * Maps timestamp to outcomeRef, currentLevel to denominator and maxLevel to numerator. The rest take
     * their defaults: banker false, inMultiples true and winPlace "WIN".
     */
    constructor(contract: PlayerDetails) : this(
        handicaps = listOf(
            BuildJalveDorHandicapOptionRequest(
                outcomeRef = contract.timestamp
            )
        ),
        prices = listOf(
            BuildJalveDorPriceOptionRequest(
                denominator = contract.currentLevel,
                numerator = contract.maxLevel
            )
        )
    )

    /**
     * Leaves handicaps and prices null and keeps inMultiples true and winPlace "WIN". banker is
     * true only for BankerGroup.
     */
    constructor(combinatorGroup: CombinatorGroup) : this(
        banker = combinatorGroup is CombinatorGroup.BankerGroup,
        combinationRef = "BUILD_YOUR_OWN_BET",
        group = combinatorGroup
    )
}
