/*
 * Maps PlayerLimitedAccess values to and from JSON strings through one table.
 */
package cz.garrimex.lansaro.adapter

import ssomodel.PlayerLimitedAccess

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object PlayerLimitedAccessAdapter {

    private val wireNames = mapOf(
        PlayerLimitedAccess.BANNED to "Banned",
        PlayerLimitedAccess.DECEASED to "Deceased",
        PlayerLimitedAccess.NO_RESTRICTIONS to null
    )

    @FromJson
    fun fromJson(value: String): PlayerLimitedAccess? = wireNames.entries.firstOrNull { it.value == value }?.key

    @ToJson
    fun toJson(setId: PlayerLimitedAccess): String? = wireNames[setId]
}
