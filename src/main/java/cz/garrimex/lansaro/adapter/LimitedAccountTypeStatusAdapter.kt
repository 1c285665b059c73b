/*
 * Reads and writes LimitedAccountTypeStatus, where only VERIFIED has a wire string.
 */
package cz.garrimex.lansaro.adapter

import playerdetails.LimitedAccountTypeStatus

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object LimitedAccountTypeStatusAdapter {

    private val wireNames = mapOf(
        LimitedAccountTypeStatus.VERIFIED to "None",
    )

    @FromJson
    fun fromJson(state: String?): LimitedAccountTypeStatus = wireNames.keys.firstOrNull { wireNames[it] == state } ?: LimitedAccountTypeStatus.UNKNOWN

    @ToJson
    fun toJson(state: LimitedAccountTypeStatus): String? = wireNames[state]
}
