/*
 * Finds one sport's custom market entry in remote config and narrows it to a content mode.
 */
package velderio.events.usecase

import app.filter.MatchType
import app.remoteconfig.RemoteConfig
import cz.garrimex.sazkabet.remoteconfig.model.response.CustomMarketForSport

class FetchCustomMarketsUseCase(
    private val remoteConfig: RemoteConfig,
) {
    suspend fun fetchCustomMarkets(
        sportCode: String?,
        contentMode: MatchType = MatchType.PREMATCH,
    ): CustomMarketForSport? {
        // Takes the first entry whose sportCode equals the given code. A null code matches only an
        // entry with a null sportCode.
        val customMarketForSport = remoteConfig.fetchCustomMarkets().firstOrNull {
            it.sportCode == sportCode
        }
        return customMarketForSport?.filterByContentMode(contentMode)
    }
}
