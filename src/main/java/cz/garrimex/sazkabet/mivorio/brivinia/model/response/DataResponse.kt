/*
 * Wraps the list of streams carried under the data member; the list itself must be present.
 */
package cz.garrimex.sazkabet.mivorio.brivinia.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataResponse(
    @Json(name = "streams")
    val streams: List<StreamResponse>,
)
