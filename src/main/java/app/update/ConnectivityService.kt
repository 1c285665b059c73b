package app.update

import retrofit2.Response
import retrofit2.http.GET

interface ConnectivityService {

    /**
     * Checks network connectivity by requesting the Google homepage.
     */
    @GET("https://www.google.com/")
    suspend fun checkConnectivity(): Response<Unit>
}
