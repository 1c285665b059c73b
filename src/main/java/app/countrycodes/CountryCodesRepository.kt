/*
 * Looks up a country's code by exact name match. It fetches the full list once through the API and
 * keeps it in memory for later calls.
 */
package app.countrycodes

import app.countrycodes2.CountryCodesApi
import app.response.requireBody
import cz.garrimex.sazkabet.countrycodes.remote.response.CountryCode
import cz.garrimex.sazkabet.countrycodes.remote.response.CountryCodesResponse
import timber.log.Timber

class CountryCodesRepository(
    private val countryCodesService: CountryCodesApi
) {

    private var cachedCodes: List<CountryCode>? = null

    /**
     * Retrieves the country code corresponding to the given [countryName]. Returns null if
     * the code cannot be retrieved.
     */
    suspend fun getCountryCode(countryName: String): String? {
        // Any exception from the fetch is logged and leaves the cache null, so the next call tries
        // again; an empty list is cached and not refetched.
        if (cachedCodes == null) {
            try {
                cachedCodes = countryCodesService.fetchCountryCodes().requireBody().countryCodes
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }

        return cachedCodes?.firstOrNull { it.name == countryName }?.code
    }
}
