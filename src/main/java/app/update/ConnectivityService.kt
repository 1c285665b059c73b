package app.update

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface ConnectivityService {

    /**
     * Checks network connectivity by requesting the Google homepage (the setting connectivityCheckUrl).
     */
    @GET
    suspend fun checkConnectivity(@Url url: String): Response<Unit>
}
