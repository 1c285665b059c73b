/*
 * Serializable model of one player's status record; the status field is read and written through
 * StatusJsonSerializer instead of default enum handling.
 */
package cz.garrimex.playerinfo.model.api

import kotlinx.serialization.Serializable
import playerinfo.adapter.StatusJsonSerializer

@Serializable
data class PlayerStatus(
    val playerid: String,
    @Serializable(with = StatusJsonSerializer::class)
    val status: Status,
    val cddverificationflag: CddState,
    val posverificationflag: PosState
)
