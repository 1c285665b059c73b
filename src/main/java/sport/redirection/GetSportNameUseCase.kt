/*
 * Looks up a drilldown node by sport ID and returns that node's name.
 */
package sport.redirection

import drilldown.di.DrilldownNodesDataSource

class GetSportNameUseCase(private val drilldownNodesDataSource: DrilldownNodesDataSource) {

    suspend operator fun invoke(sportId: String): String = drilldownNodesDataSource.getNodeById(sportId).name
}
