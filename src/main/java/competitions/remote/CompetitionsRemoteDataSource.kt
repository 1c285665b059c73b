/*
 * Fetches a player's competitions through CompetitionsApi and maps each response item into
 * Competition.Remote.
 */
package competitions.remote

import app.competitions2.Competition
import app.response.requireBody
import cz.garrimex.sazkabet.competitions.model.response.CompetitionResponse
import status.LoginState

class CompetitionsRemoteDataSource(
    private val services: CompetitionsApi
) {
    /**
     * A missing userState becomes LoginState.UNKNOWN, and webviewSlug is carried over as slug.
     */
    private fun CompetitionResponse.mapToService() =
        Competition.Remote(
            name = this.name,
            category = this.category,
            slug = this.webviewSlug,
            userState = this.userState ?: LoginState.UNKNOWN,
            endAt = this.endAt
        )

    /**
     * A null playerId is sent as an empty path segment, and requireBody runs before any item is
     * mapped.
     */
    suspend fun fetchRemoteCompetitions(playerId: String?): List<Competition.Remote> =
        services
            .getMobileCompetitions(playerId ?: "")
            .requireBody()
            .map { it.mapToService() }
}
