/*
 * Holds one layout transformation step decoded from JSON. Every setting is optional and may be
 * absent, except type, which decoding requires to be present and non-null.
 */
package cz.garrimex.sazkabet.garvatix.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ralrorel.LayoutTransform
import ralrorel.GridSplitType
import ralrorel.LayoutStep
import ralrorel.NamingMode
import ralrorel.SortKey

/**
 * Generating the adapter makes Moshi use TransformationsResponseJsonAdapter for this class, so
 * renamed properties or Json names must be matched in that adapter's name table.
 */
@JsonClass(generateAdapter = true)
data class TransformationsResponse(
    @Json(name = "numberOfColumns") val numberOfColumns: Int?,
    @Json(name = "numberOfOutcomes") val numberOfOutcomes: Int?,
    @Json(name = "showMoreButton") val showMoreButton: Boolean?,
    @Json(name = "pattern") val pattern: List<String>?,
    @Json(name = "sortBy") val sortBy: SortKey?,
    @Json(name = "splitBy") val splitBy: GridSplitType?,
    @Json(name = "alignBy") val alignBy: NamingMode?,
    @Json(name = "layoutTransform") val layoutTransform: LayoutTransform?,
    @Json(name = "outcomeName") val outcomeName: String?,
    @Json(name = "type") val type: LayoutStep,
)
