/*
 * Fetches top matches from the service and returns each game's meid converted to a string.
 */
package topmatches

import app.response.requireBody
import app.topmatches.TopMatchesService

class TopMatchesRemoteDataSource(
    private val topMatchesServices: TopMatchesService,
) {

    suspend fun fetchTopMatchesIds(): List<String> =
        topMatchesServices.fetchTopMatches().requireBody().games.map { it.meid.toString() }
}
