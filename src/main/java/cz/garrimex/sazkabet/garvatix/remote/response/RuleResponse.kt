/*
 * One rule from the rules response: two required strings (sport code and group code regex) plus
 * three transformation lists that may be absent or null.
 */
package cz.garrimex.sazkabet.garvatix.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RuleResponse(
    @Json(name = "detailTransformations") val detailTransformations: List<TransformationsResponse>?,
    @Json(name = "groupCodeRegex") val groupCodeRegex: String,
    @Json(name = "listTransformations") val listTransformations: List<TransformationsResponse>?,
    @Json(name = "outrightsTransformations") val outrightsTransformations: List<TransformationsResponse>?,
    @Json(name = "sportCodeRegex") val sportCodeRegex: String,
)
