/*
 * Pairs a stream's provider with its access info; Moshi requires both keys, non-null, when reading
 * JSON.
 */
package cz.garrimex.sazkabet.mivorio.stream.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dataprovider.DataProvider

@JsonClass(generateAdapter = true)
data class StreamResponse(@Json(name = "provider") val provider: DataProvider,
                          @Json(name = "accessInfo") val accessInfo: AccessInfoResponse)
