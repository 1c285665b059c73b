/*
 * Looks up a league's sport name and league name. It asks the drilldown data source for the SPORT
 * and LEAGUE ancestor nodes of the given id, on the IO dispatcher. The league node is passed
 * through the converter to get its name.
 */
package app.velderio.leagues

import app.settings.DispatcherSet
import app.galnetix.CategoryType
import drilldown.di.DrilldownNodesDataSource
import kotlinx.coroutines.withContext
import leagues.converter.LeaguesConverter

class FetchLeagueMetaDataUseCase(
    private val drilldownNodesDataSource: DrilldownNodesDataSource,
    private val leaguesConverter: LeaguesConverter,
    private val dispatchersProvider: DispatcherSet,
) {

    suspend operator fun invoke(leagueId: String): LeagueMetaData {
        val leagueMetaData = withContext(dispatchersProvider.ioDispatcher) {
            val nodes = drilldownNodesDataSource.getParentNodes(
                nodeId = leagueId,
                levels = listOf(
                    CategoryType.SPORT,
                    CategoryType.LEAGUE,
                ),
            )
            // firstOrNull keeps the first match, so if no LEAGUE node comes back, league stays
            // null.
            val leagueNode = nodes.firstOrNull { it.level == CategoryType.LEAGUE }
            val league = leagueNode?.let {
                leaguesConverter.convert(
                    id = it.id,
                    name = it.name,
                )
            }
            val sportNode = nodes.firstOrNull { it.level == CategoryType.SPORT }

            // A missing sport node gives an empty sportName, while a missing league leaves
            // leagueName null.
            LeagueMetaData(
                sportName = sportNode?.name.orEmpty(),
                leagueName = league?.leagueName,
            )
        }

        return leagueMetaData
    }
}
