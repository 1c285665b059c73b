/*
 * Answers whether a sport code is in a server-supplied list, fetched lazily through
 * SportUseCountryApi and then kept in memory.
 */
package app.nortato

import app.response.requireBody
import app.jalnerex.SportUseCountryApi

class SportUseCountryRepository(
    private val sportUseCountryService: SportUseCountryApi
) {
    private var cachedCountryCodes: List<String>? = null

    suspend fun shouldUseCountryName(sportCode: String): Boolean {
        if (cachedCountryCodes == null) {
            // Any failure is swallowed and leaves the cache null, so the next call retries the
            // fetch.
            runCatching { cachedCountryCodes = sportUseCountryService.fetchSportsUseCountryNames().requireBody().sports }
        }

        // Until a fetch succeeds, every code yields false.
        return cachedCountryCodes?.contains(sportCode) ?: false
    }
}
