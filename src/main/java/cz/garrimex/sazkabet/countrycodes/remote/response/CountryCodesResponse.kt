/*
 * Wraps the list of country codes found under the JSON key country_codes.
 */
package cz.garrimex.sazkabet.countrycodes.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryCodesResponse(
    @Json(name = "country_codes")
    val countryCodes: List<CountryCode>,
)
