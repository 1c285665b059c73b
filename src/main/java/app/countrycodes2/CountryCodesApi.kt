package app.countrycodes2

import cz.garrimex.sazkabet.countrycodes.remote.response.CountryCodesResponse
import http.GET
import network.ApiResponse

/**
 * Fetches the country name list from the app configuration endpoint.
 */
interface CountryCodesApi {
    @GET("appconfig/country-names")
    suspend fun fetchCountryCodes(): ApiResponse<CountryCodesResponse>
}
