/*
 * Reads the price-change codes "NONE", "HIGHER" and "ALL" into the VisibilityScope type imported
 * as PriceChangeBehaviour, and writes them back.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.settings2.VisibilityScope as PriceChangeBehaviour

object PriceChangeBehaviourAdapter {

    private val behavioursByCode = mapOf(
        "NONE" to PriceChangeBehaviour.NONE,
        "HIGHER" to PriceChangeBehaviour.HIGHER,
        "ALL" to PriceChangeBehaviour.ALL
    )

    /**
     * Unrecognised or differently cased codes fall back to ALL, so decoding never fails and every
     * decoded value has a code that toJson can find.
     */
    @FromJson
    fun fromJson(value: String): PriceChangeBehaviour {
        return behavioursByCode.getOrDefault(value, PriceChangeBehaviour.ALL)
    }

    @ToJson
    fun toJson(value: PriceChangeBehaviour): String {
        return behavioursByCode.entries.first { it.value == value }.key
    }
}
