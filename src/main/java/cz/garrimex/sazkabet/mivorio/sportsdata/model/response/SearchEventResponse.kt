/*
 * Wraps a SearchEventDetail as MarketData; ids and outcomes are each computed once from detail.id,
 * the latter as a single EVENT_ALL subscription.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.feed.MarketData
import java.math.BigInteger
import subscription3.EntitySubscription
import subscription3.SubscriptionChannel

@JsonClass(generateAdapter = true)
data class SearchEventResponse(
    @Transient
    override val lastMessageId: BigInteger = BigInteger.ZERO,
    @Json(name = "detail") val detail: SearchEventDetail
) : MarketData {
  override val ids: List<String> = listOf(detail.id)

  override val outcomes: List<EntitySubscription> =
      listOf(EntitySubscription(SubscriptionChannel.EVENT_ALL, detail.id))
}
