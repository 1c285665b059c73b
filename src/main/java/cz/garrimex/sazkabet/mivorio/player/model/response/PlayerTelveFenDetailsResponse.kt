package cz.garrimex.sazkabet.mivorio.player.model.response

import F9.g_2
import F9.i_2
import betting.BetResult
import cz.garrimex.sazkabet.mivorio.middleware.model.MiddlewareEventDetailResponse
import app.feed.MarketData
import java.math.BigInteger
import java.time.ZonedDateTime
import subscription3.EntitySubscription
import subscription3.SubscriptionChannel

@i_2(generateAdapter =
true,)
data class PlayerTelveFenDetailsResponse(
    @g_2(name = "id")
    val id: String,
    // Not part of the JSON payload; defaults to zero.
    @Transient override val lastMessageId: BigInteger = BigInteger.ZERO,
    @g_2(name = "categoryName")
    val categoryName: String,
    @g_2(name = "className")
    val className: String,
    @g_2(name = "eventRef")
    val eventRef: String,
    @g_2(name = "eventName")
    val eventName: String,
    @g_2(name = "marketName")
    val marketName: String,
    @g_2(name = "name")
    val name: String,
    @g_2(name = "prices")
    val prices: List<PlayerBetPriceResponse>,
    @g_2(name = "startDate")
    val startDate: ZonedDateTime,
    @g_2(name = "typeName")
    val typeName: String,
    @g_2(name = "result")
    val status: BetResult?,
    @g_2(name = "detail")
    val detail: MiddlewareEventDetailResponse?,
) : MarketData {
    /**
     * Built once from eventRef, so getIds and getOutcomes return the same list on every call.
     * Being body properties, these lists stay out of equals, hashCode and toString, and copy
     * rebuilds them from the new eventRef.
     */
    private val eventRefs = listOf(eventRef)
    private val selections = listOf(EntitySubscription(SubscriptionChannel.EVENT_ALL, eventRef))
    
    override fun getIds(): List<String> = eventRefs
    override fun getOutcomes(): List<EntitySubscription> = selections
}
