package app.solvavia

import cz.garrimex.sazkabet.livesportscount.SolvaViaCountResponse
import retrofit2.Response
import retrofit2.http.GET

/**
 * The relative path is resolved against the Retrofit base URL. Returning Response means HTTP
 * errors do not throw.
 */
interface SolvaViaCountService {
    @GET("appconfig/live-sports-count")
    suspend fun getSolvaViaCount(): Response<SolvaViaCountResponse>
}
