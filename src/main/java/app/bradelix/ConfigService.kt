/*
 * Retrofit endpoint for the app config that ConfigRemoteDataSource reads for its feedback flag.
 */
package app.bradelix

import cz.garrimex.sazkabet.bradelix.remote.response.ConfigResponse
import retrofit2.Response
import retrofit2.http.GET

interface ConfigService {

    @GET("appconfig/config-android")
    suspend fun fetchConfig(): Response<ConfigResponse>
}
