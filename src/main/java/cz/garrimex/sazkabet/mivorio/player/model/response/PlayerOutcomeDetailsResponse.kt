/*
 * Describes one outcome with its event, market, prices, start time and optional BetResult and
 * detail. It serves as MarketData whose ids and outcomes both derive from eventRef alone.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import betting.BetResult
import cz.garrimex.sazkabet.mivorio.middleware.model.MiddlewareEventDetailResponse
import app.feed.MarketData
import java.math.BigInteger
import java.time.ZonedDateTime
import subscription3.EntitySubscription
import subscription3.SubscriptionChannel

@JsonClass(generateAdapter =
true,)
data class PlayerOutcomeDetailsResponse(
    @Json(name = "id")
    val id: String,
    // Not part of the JSON payload; defaults to zero.
    @Transient override val lastMessageId: BigInteger = BigInteger.ZERO,
    @Json(name = "categoryName")
    val categoryName: String,
    @Json(name = "className")
    val className: String,
    @Json(name = "eventRef")
    val eventRef: String,
    @Json(name = "eventName")
    val eventName: String,
    @Json(name = "marketName")
    val marketName: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "prices")
    val prices: List<PlayerBetPriceResponse>,
    @Json(name = "startDate")
    val startDate: ZonedDateTime,
    @Json(name = "typeName")
    val typeName: String,
    @Json(name = "result")
    val status: BetResult?,
    @Json(name = "detail")
    val detail: MiddlewareEventDetailResponse?,
) : MarketData {
    /**
     * These lists are built once per instance, and copy rebuilds them from the new eventRef.
     * Because they are declared in the body, they stay out of equals and hashCode.
     */
    private val eventRefs = listOf(eventRef)
    private val selections = listOf(EntitySubscription(SubscriptionChannel.EVENT_ALL, eventRef))
    
    /**
     * The getters return the same list on each call; for eventRef "E1", ids is ["E1"] and outcomes
     * holds one EVENT_ALL subscription on "E1".
     */
    override val ids: List<String> get() = eventRefs
    override val outcomes: List<EntitySubscription> get() = selections
}
