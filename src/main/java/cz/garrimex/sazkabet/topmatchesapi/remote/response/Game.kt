/*
 * Moshi model for one game, holding its required integer meid.
 */
package cz.garrimex.sazkabet.topmatchesapi.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Game(
    @Json(name = "meid")
    val meid: Int
)
