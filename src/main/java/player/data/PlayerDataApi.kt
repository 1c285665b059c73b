/*
 * Builds a PlayerDataClient from the configuration and header supplier, and returns the content of
 * the first response for a player, or null when there is no response or it has no content.
 */
package player.data

import cz.garrimex.playerinfo.model.api.PlayerInfo
import playerinfo.PlayerDataClient

class PlayerDataApi(
    configuration: PlayerDataConfiguration,
    requestHeaders: () -> Map<String, String>
) {
    private val playerDataService = PlayerDataClient(configuration, requestHeaders)

    suspend fun getPlayerInfo(playerId: String?): PlayerInfo? {
        val response = playerDataService.getPlayerInfo(playerId).firstOrNull()
        return response?.content
    }
}
