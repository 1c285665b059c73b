/*
 * Wraps the build payload in a single required "data" object at the JSON's top level.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildJalveDorResponse(@Json(name = "data") val data: BuildJalveDorResponseData)
