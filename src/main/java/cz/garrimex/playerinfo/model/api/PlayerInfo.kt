package cz.garrimex.playerinfo.model.api

import kotlinx.serialization.Serializable

/**
 * A player's record in the player-data service, as far as the app reads it.
 */
@Serializable
data class PlayerInfo(
    val id: String,
    val uid: String,
    val status: String,
    val statusVerification: String,
)
