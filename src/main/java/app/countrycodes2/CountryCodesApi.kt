/*
 * Declares a suspending Retrofit GET for the country-names config that returns the full HTTP
 * Response.
 */
package app.countrycodes2

import cz.garrimex.sazkabet.countrycodes.remote.response.CountryCodesResponse
import retrofit2.http.GET
import retrofit2.Response

interface CountryCodesApi {
    @GET("appconfig/country-names")
    suspend fun fetchCountryCodes(): Response<CountryCodesResponse>
}
