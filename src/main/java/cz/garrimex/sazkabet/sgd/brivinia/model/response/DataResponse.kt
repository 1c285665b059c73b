/*
 * Wraps the required streams list from a cashout reply's data object.
 */
package cz.garrimex.sazkabet.sgd.brivinia.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataResponse(
    @Json(name = "streams") val streams: List<StreamResponse>
)
