/*
 * Describes one decoded group and its rows. groupStatus, groupType and rows are required. The
 * group name, level, order, match count, part and side may be null or absent.
 * GroupResponseJsonAdapter reads and writes these keys.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velderio.codes.ActivityStatus
import velderio.codes.MarketType
import velderio.codes.MatchSegment
import velderio.codes.Side

@JsonClass(generateAdapter = true)
data class GroupResponse(
    @Json(name = "group") val group: String?,
    @Json(name = "group_level") val groupLevel: Int?,
    @Json(name = "group_order") val groupOrder: Int?,
    @Json(name = "group_status") val groupStatus: ActivityStatus,
    @Json(name = "group_type") val groupType: MarketType,
    @Json(name = "matches") val matches: Int?,
    @Json(name = "part") val part: MatchSegment?,
    @Json(name = "rows") val rows: List<RowResponse>,
    @Json(name = "side") val side: Side?
)
