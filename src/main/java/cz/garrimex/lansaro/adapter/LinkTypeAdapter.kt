/*
 * Converts LinkType values to and from one-character JSON codes through one shared table.
 */
package cz.garrimex.lansaro.adapter

import lansaro.model.LinkType

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object LinkTypeAdapter {

    private val wireNames = mapOf(
        LinkType.NONE to " ",
        LinkType.EXTERNAL to "E",
        LinkType.CASHIER to "C",
        LinkType.MONEY_REGISTRATION to "M",
        LinkType.GAME to "G"
    )

    @FromJson
    fun fromJson(value: String): LinkType? = wireNames.entries.firstOrNull { it.value == value }?.key

    @ToJson
    fun toJson(setId: LinkType): String? = wireNames[setId]
}
