package competitions.remote

import app.competitions2.Competition
import app.response.requireBody
import cz.garrimex.sazkabet.competitions.model.response.CompetitionResponse
import status.LoginState

class CompetitionsRemoteDataSource(
    private val services: CompetitionsApi
) {
    /**
     * A missing userState maps to LoginState.UNKNOWN, so RemoteCompetition always gets a login
     * state.
     */
    private fun CompetitionResponse.mapToService() =
        Competition.RemoteCompetition(
            name = this.name,
            category = this.category,
            webviewSlug = this.webviewSlug,
            loginState = this.userState ?: LoginState.UNKNOWN,
            endDate = this.endAt
        )

    suspend fun fetchRemoteCompetitions(playerId: String?): List<Competition.RemoteCompetition> =
        services
            .getMobileCompetitions(playerId ?: "")
            .requireBody()
            .map { it.mapToService() }
}
