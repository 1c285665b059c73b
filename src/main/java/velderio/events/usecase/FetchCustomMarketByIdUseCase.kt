/*
 * Resolves the custom market config for the sport that a league belongs to.
 */
package velderio.events.usecase

import app.filter.MatchType
import cz.garrimex.sazkabet.remoteconfig.model.response.CustomMarketForSport
import drilldown.di.DrilldownNodesDataSource
import app.galnetix.CategoryType

class FetchCustomMarketByIdUseCase(
    private val drilldownNodesDataSource: DrilldownNodesDataSource,
    private val fetchCustomMarketsUseCase: FetchCustomMarketsUseCase,
) {
    suspend fun fetchCustomMarketById(
        leagueId: String?,
        contentMode: MatchType = MatchType.PREMATCH,
    ): CustomMarketForSport? {
        // Walks up from the league to its SPORT-level parent node and takes the first result. Its
        // code is the key for the custom market lookup.
        val sportNode = drilldownNodesDataSource.getParentNodes(
            nodeId = leagueId,
            levels = listOf(CategoryType.SPORT),
        ).first()

        val sportCode = sportNode.code
        // Returns null when remote config has no entry for that sport code.
        return fetchCustomMarketsUseCase.fetchCustomMarkets(sportCode, contentMode)
    }
}
