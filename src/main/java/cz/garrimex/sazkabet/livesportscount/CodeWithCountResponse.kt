/*
 * One code with its count, mapped to the JSON keys code and count.
 */
package cz.garrimex.sazkabet.livesportscount

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeWithCountResponse(
    @Json(name = "code") val code: String,
    @Json(name = "count") val count: Int
)
