/*
 * Retrofit GET for live sports counts; the raw Response lets callers handle a missing body.
 */
package app.solvavia

import cz.garrimex.sazkabet.livesportscount.LiveSportsCountResponse
import retrofit2.Response
import retrofit2.http.GET

interface LiveSportsCountService {
    @GET("appconfig/live-sports-count")
    suspend fun getLiveSportsCount(): Response<LiveSportsCountResponse>
}
