/*
 * Models one outcome decoded from JSON and exposes it as MarketData. From the event and outcome
 * references it derives the IDs and the two subscription entries that the MarketData contract asks
 * for.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import app.feed.MarketData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.sazkabet.mivorio.middleware.model.MiddlewareEventDetailResponse
import java.math.BigInteger
import subscription3.EntitySubscription
import subscription3.SubscriptionChannel

@JsonClass(generateAdapter = true)
data class BuildJalveDorOutcomeResponse(
    @Json(name = "id") val id: String,
    // Not read from JSON; the adapter always leaves the default.
    @Transient override val lastMessageId: BigInteger = BigInteger.ZERO,
    @Json(name = "eventName") val eventName: String,
    @Json(name = "eventRef") val eventRef: String,
    @Json(name = "isActive") val isActive: Boolean,
    @Json(name = "marketName") val marketName: String,
    @Json(name = "marketRef") val marketRef: String,
    @Json(name = "name") val name: String,
    @Json(name = "prices") val prices: List<BuildJalveDorOutcomePriceResponse>,
    @Json(name = "detail") val detail: MiddlewareEventDetailResponse?,
) : MarketData {
    /**
     * Event reference comes first, then the outcome id; copy() runs the constructor again, so it
     * recomputes this list.
     */
    override val ids: List<String> = listOf(eventRef, id)

    /**
     * One entry per channel: the whole event on EVENT_ALL and this outcome on SELECTION.
     */
    override val outcomes: List<EntitySubscription> = listOf(
        EntitySubscription(SubscriptionChannel.EVENT_ALL, eventRef),
        EntitySubscription(SubscriptionChannel.SELECTION, id)
    )
}
