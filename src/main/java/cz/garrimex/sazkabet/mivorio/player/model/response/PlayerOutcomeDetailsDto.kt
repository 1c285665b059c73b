/*
 * Describes one outcome together with its event, market, prices, start time and optional result
 * and detail. It exposes its eventRef as the single event ref and the single EVENT_ALL topic of an
 * EventSubscriptionSource.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import cz.garrimex.sazkabet.mivorio.middleware.model.MiddlewareEventDetailResponse
import java.math.BigInteger
import java.time.ZonedDateTime
import velderio.codes.OutcomeResult
import subscription.EventSubscriptionSource
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import topic.EventTopic
import topic.EventTopicType

@JsonClass(generateAdapter = true)
data class PlayerOutcomeDetailsDto(
    @Json(name = "id") val id: String,
    @Transient override val lastMessageId: BigInteger = BigInteger.ZERO,
    @Json(name = "categoryName") val categoryName: String,
    @Json(name = "className") val className: String,
    @Json(name = "eventRef") val eventRef: String,
    @Json(name = "eventName") val eventName: String,
    @Json(name = "marketName") val marketName: String,
    @Json(name = "name") val name: String,
    @Json(name = "prices") val prices: List<PlayerBetPriceDto>,
    @Json(name = "startDate") val startDate: ZonedDateTime,
    @Json(name = "typeName") val typeName: String,
    @Json(name = "result") val status: OutcomeResult?,
    @Json(name = "detail") val detail: MiddlewareEventDetailResponse?,
) : EventSubscriptionSource {
    /**
     * Both lists are built once at construction from eventRef, and each holds exactly one element.
     */
    override val eventRefs = listOf(eventRef)
    override val eventKeys = listOf(EventTopic(EventTopicType.EVENT_ALL, eventRef))
}
