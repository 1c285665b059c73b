/*
 * Converts RestrictionActionId values to and from the numeric codes 1 to 3 using one table.
 */
package cz.garrimex.lansaro.adapter

import ssomodel.RestrictionActionId

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object RestrictionActionIdAdapter {

    private val wireCodes = mapOf(
        RestrictionActionId.BETS to 1,
        RestrictionActionId.DEPOSIT to 2,
        RestrictionActionId.WITHDRAWALS to 3
    )

    @FromJson
    fun fromJson(value: Int): RestrictionActionId? = wireCodes.entries.firstOrNull { it.value == value }?.key

    @ToJson
    fun toJson(setId: RestrictionActionId): Int? = wireCodes[setId]
}
