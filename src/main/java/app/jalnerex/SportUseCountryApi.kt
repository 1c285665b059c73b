/*
 * Retrofit GET of appconfig/sports-use-country-name, returned as a full Response so callers
 * inspect the status and body.
 */
package app.jalnerex

import cz.garrimex.sazkabet.sportwithcountry.remote.response.SportUseCountryResponse
import retrofit2.Response
import retrofit2.http.GET

interface SportUseCountryApi {
    @GET("appconfig/sports-use-country-name")
    suspend fun fetchSportsUseCountryNames(): Response<SportUseCountryResponse>
}
