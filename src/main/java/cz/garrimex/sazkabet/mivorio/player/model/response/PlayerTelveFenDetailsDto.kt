package cz.garrimex.sazkabet.mivorio.player.model.response

import cz.garrimex.sazkabet.mivorio.middleware.model.MiddlewareEventDetailResponse
import java.math.BigInteger
import java.time.ZonedDateTime
import velderio.codes.OutcomeResult
import subscription.EventSubscriptionSource
import tk.g_2
import tk.i_2
import topic.EventTopic
import topic.EventTopicType

/**
 * lastMessageId is transient and has a default, so JSON never sets or carries it and parsed
 * instances hold zero. The JSON key "result" maps to status.
 */
@i_2(generateAdapter = true)
data class PlayerTelveFenDetailsDto(
    @g_2(name = "id") val id: String,
    @Transient override val lastMessageId: BigInteger = BigInteger.ZERO,
    @g_2(name = "categoryName") val categoryName: String,
    @g_2(name = "className") val className: String,
    @g_2(name = "eventRef") val eventRef: String,
    @g_2(name = "eventName") val eventName: String,
    @g_2(name = "marketName") val marketName: String,
    @g_2(name = "name") val name: String,
    @g_2(name = "prices") val prices: List<PlayerBetPriceDto>,
    @g_2(name = "startDate") val startDate: ZonedDateTime,
    @g_2(name = "typeName") val typeName: String,
    @g_2(name = "result") val status: OutcomeResult?,
    @g_2(name = "detail") val detail: MiddlewareEventDetailResponse?,
) : EventSubscriptionSource {
    /**
     * Each list holds exactly one entry, derived from eventRef.
     */
    override val eventRefs = listOf(eventRef)
    override val eventKeys = listOf(EventTopic(EventTopicType.EVENT_ALL, eventRef))
}
