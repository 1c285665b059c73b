package cz.garrimex.sazkabet.mivorio.player.model.response

import cz.garrimex.sazkabet.mivorio.player.model.contract.PlayerBetGroup
import tk.g_2
import tk.i_2

/**
 * Only group may be null; prices and winPlace are required.
 */
@i_2(generateAdapter = true)
data class PlayerBetOptionsDto(
    @g_2(name = "prices") val prices: List<PlayerBetPriceDto>,
    @g_2(name = "winPlace") val winPlace: String,
    @g_2(name = "group") val group: PlayerBetGroup?,
)
