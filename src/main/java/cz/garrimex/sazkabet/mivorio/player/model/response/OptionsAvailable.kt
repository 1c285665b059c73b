/*
 * Wraps a single required list of strings read from the winPlaceOverrideOptions JSON key.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionsAvailable(
    @Json(name = "winPlaceOverrideOptions")
    val winPlaceOverrideOptions: List<String>,
)
