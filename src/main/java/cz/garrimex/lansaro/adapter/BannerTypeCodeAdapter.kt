/*
 * Maps BannerTypeCode values to and from their JSON names using one shared table read in both
 * directions.
 */
package cz.garrimex.lansaro.adapter

import lansaro.model.BannerTypeCode

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object BannerTypeCodeAdapter {
    private val wireNames = mapOf(
        BannerTypeCode.PLAYER_LOBBY_BANNERS to "PlayerLobbyBanners",
        BannerTypeCode.PLAYER_SPECIAL_EVENTS to "PlayerSpecialEvents",
        BannerTypeCode.PLAYER_POPUPS to "PlayerPopups"
    )

    @FromJson
    fun fromJson(value: String): BannerTypeCode? = wireNames.entries.firstOrNull { it.value == value }?.key

    @ToJson
    fun toJson(setId: BannerTypeCode): String? = wireNames[setId]
}
