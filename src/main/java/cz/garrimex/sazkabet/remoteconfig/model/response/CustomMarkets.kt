package cz.garrimex.sazkabet.remoteconfig.model.response

import F9.g_2
import F9.i_2

/**
 * The custom_markets key is required. Each entry carries its own sport_code.
 */
@i_2(generateAdapter = true)
data class CustomMarkets(
    @g_2(name = "custom_markets")
    val customMarkets: List<CustomMarketForSport>,
)
