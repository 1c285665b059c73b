/*
 * Moshi adapter that reads the price-change names "NONE", "HIGHER" and "ALL" into VisibilityScope
 * and writes them back.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.settings2.VisibilityScope

object PriceChangeBehaviourAdapter {
    private val behavioursByName: Map<String, VisibilityScope> =
        mapOf(
            "NONE" to VisibilityScope.NONE,
            "HIGHER" to VisibilityScope.HIGHER,
            "ALL" to VisibilityScope.ALL,
        )

    /**
     * Unknown names default to ALL instead of an UNKNOWN constant, so an unrecognised value cannot
     * be told apart from a real "ALL".
     */
    @FromJson
    fun fromJson(value: String): VisibilityScope = behavioursByName.getOrDefault(value, VisibilityScope.ALL)

    @ToJson
    fun toJson(value: VisibilityScope): String = behavioursByName.entries.first { it.value == value }.key
}
