/*
 * Carries the required winPlaceOverrideOptions string list from JSON; an empty list passes, a null
 * or missing one does not.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionsAvailable(
    @Json(name = "winPlaceOverrideOptions")
    val winPlaceOverrideOptions: List<String>
)
