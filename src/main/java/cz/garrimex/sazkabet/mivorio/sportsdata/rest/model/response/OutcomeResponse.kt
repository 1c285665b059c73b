/*
 * Holds one outcome of a market as read from JSON, with its prices, plus a type descriptor built
 * from its type and subtype and a state that lives only in memory.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mapping.TypeInfoFactory
import states.OutcomeState
import app.betting3.ActivityStatus as EventStatus
import app.betting3.MarketType

@JsonClass(generateAdapter = true)
data class OutcomeResponse(
    @Json(name = "id") val id : String,
    @Json(name = "name") val name : String,
    @Json(name = "type") val type : MarketType?,
    @Json(name = "subType") val subTypeString : String?,
    @Json(name = "displayOrder") var displayOrder: Int,
    @Json(name = "marketId") var marketId : String,
    @Json(name = "active") var active : Boolean,
    @Json(name = "status") var status : EventStatus,
    @Json(name = "displayed") var displayed : Boolean,
    @Json(name = "prices") val prices: List<PriceResponse>
) {
  /**
   * Built once at construction; since type and subTypeString are vals, it stays in step with them.
   */
  val typeInfo = TypeInfoFactory.create(subTypeString, type)
  /**
   * Not a constructor parameter, so data class equals, hashCode and copy ignore it, and a copy
   * starts again at DEFAULT.
   */
  @Transient
  var state: OutcomeState = OutcomeState.DEFAULT

  override fun toString(): String {
    return "OutcomeResponse(id=$id, name=$name, type=$type, subTypeString=$subTypeString, displayOrder=$displayOrder, marketId=$marketId, active=$active, status=$status, displayed=$displayed, prices=$prices)"
  }
}
