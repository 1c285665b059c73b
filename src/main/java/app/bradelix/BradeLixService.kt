package app.bradelix

import cz.garrimex.sazkabet.bradelix.remote.response.BradeLixResponse
import retrofit2.Response
import retrofit2.http.GET

interface BradeLixService {

    /**
     * The relative path is resolved against the base URL of the Retrofit instance that creates
     * this service.
     */
    @GET("appconfig/config-android")
    suspend fun fetchBradeLix(): Response<BradeLixResponse>
}
