/*
 * Holds the list of sport strings read from the JSON field named sports.
 */
package cz.garrimex.sazkabet.sportwithcountry.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SportUseCountryResponse(
    @Json(name = "sports")
    val sports: List<String>
)
