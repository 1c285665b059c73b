/*
 * Converts ReasonId values to and from numeric JSON codes.
 */
package cz.garrimex.lansaro.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import cz.garrimex.lansaro.model.response.ReasonId

object ReasonIdAdapter {

    private val wireCodes = mapOf(
        ReasonId.RESTRICTED to 129
    )

    @FromJson
    fun fromJson(value: Int): ReasonId = wireCodes.entries.firstOrNull { it.value == value }?.key ?: ReasonId.UNKNOWN

    @ToJson
    fun toJson(setId: ReasonId): Int? = wireCodes[setId]
}
