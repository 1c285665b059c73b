/*
 * Retrofit endpoint that fetches one player's mobile competition list.
 */
package competitions.remote

import cz.garrimex.sazkabet.competitions.model.response.CompetitionResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface CompetitionsApi {
    /**
     * The player id fills the path segment, and the raw Response is returned so the caller handles
     * the body.
     */
    @GET("souteze/mobile-list/{playerId}")
    suspend fun getMobileCompetitions(
        @Path("playerId") playerId: String
    ): Response<List<CompetitionResponse>>
}
