/*
 * Converts BannerSetId values to and from one-letter JSON strings through a single lookup table
 * that both directions read.
 */
package cz.garrimex.lansaro.adapter

import lansaro.model.BannerSetId

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object BannerSetIdAdapter {

    private val wireNames = mapOf(
        BannerSetId.SET_A to "A",
        BannerSetId.SET_B to "B",
        BannerSetId.SET_C to "C",
        BannerSetId.SET_D to "D",
        BannerSetId.SET_E to "E",
        BannerSetId.SET_F to "F"
    )

    @FromJson
    fun fromJson(value: String): BannerSetId? = wireNames.entries.firstOrNull { it.value == value }?.key

    @ToJson
    fun toJson(setId: BannerSetId): String? = wireNames[setId]
}
