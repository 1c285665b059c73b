/*
 * Wraps one PlayerStatus under a top-level data key for serialization.
 */
package cz.garrimex.playerinfo.model.api

import kotlinx.serialization.Serializable

@Serializable
data class PlayerStatusResponse(val data: PlayerStatus)
