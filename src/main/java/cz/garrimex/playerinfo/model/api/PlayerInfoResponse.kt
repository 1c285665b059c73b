package cz.garrimex.playerinfo.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One element of the player-info answer.
 */
@Serializable
data class PlayerInfoResponse(
    @SerialName("data") val content: PlayerInfo,
)
