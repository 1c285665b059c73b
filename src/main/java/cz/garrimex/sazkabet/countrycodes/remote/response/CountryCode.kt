/*
 * Holds one country entry, a code and a name, read from JSON by Moshi.
 */
package cz.garrimex.sazkabet.countrycodes.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryCode(
    @Json(name = "code")
    val code: String,
    @Json(name = "name")
    val name: String,
)
