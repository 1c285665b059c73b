/*
 * Holds one sports event decoded from JSON by Moshi and exposes it as MarketData for subscription
 * handling. Construction builds the id list, the two channel subscriptions and the two flags from
 * the constructor values, and the interface getters return those stored values.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import app.feed.MarketData
import java.math.BigInteger
import java.time.ZonedDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.betting3.ActivityStatus
import app.betting3.ExternalIdProvider
import app.betting3.MediaProviderType
import app.galnetix.EventType
import subscription3.EntitySubscription
import subscription3.SubscriptionChannel

@JsonClass(generateAdapter = true)
data class EventResponse(
    @Json(name = "id") val id: String,
    @Transient override val lastMessageId: BigInteger = BigInteger.ZERO,
    @Json(name = "commentary") val commentary: CommentaryResponse?,
    @Json(name = "liveNow") val liveNow: Boolean?,
    @Json(name = "displayed") val displayed: Boolean,
    @Json(name = "displayOrder") val displayOrder: Int,
    @Json(name = "status") val status: ActivityStatus,
    @Json(name = "sortCode") val sortCode: EventType?,
    @Json(name = "active") val active: Boolean,
    @Json(name = "started") val started: Boolean,
    @Json(name = "resulted") val resulted: Boolean,
    @Json(name = "marketCounts") val marketCounts: MarketCounts?,
    @Json(name = "markets") val markets: List<MarketResponse>?,
    @Json(name = "groupedMarkets") val groupedMarkets: List<GroupedMarketResponse>?,
    @Json(name = "name") val name: String?,
    @Json(name = "competitionDrilldownTagId") val competitionDrilldownTagId: String?,
    @Json(name = "startTime") val startTime: ZonedDateTime?,
    @Json(name = "teams") val teams: List<TeamResponse>?,
    @Json(name = "collections") val collections: List<CollectionResponse>?,
    @Json(name = "mediaProviders") val mediaProviders: List<MediaProvider>?,
    @Json(name = "externalIds") val externalIds: List<ExternalId>?,
    @Json(name = "drilldownNodes") val drilldownNodes: List<DrilldownNodeResponse>?,
    @Json(name = "betRatioAvailable") val betRatioAvailable: Boolean?,
    @Json(name = "analysisAvailable") val analysisAvailable: Boolean?,
    @Json(name = "statisticAvailable") val statisticAvailable: Boolean?
) : MarketData {

    // Both overrides read lists built at construction, so each call returns the same values.
    override val ids: List<String>
        get() = eventIds

    override val outcomes: List<EntitySubscription>
        get() = drilldownTags

    private val eventIds = listOf(this.id)

    // One subscription per channel, both keyed by the event id; an id of "E1" gives EVENT_ALL/E1
    // and EVENT_DESCENDANTS/E1.
    private val drilldownTags = listOf(
        EntitySubscription(
            SubscriptionChannel.EVENT_ALL,
            this.id
        ),
        EntitySubscription(
            SubscriptionChannel.EVENT_DESCENDANTS,
            this.id
        )
    )

    // Computed once when the object is built, with a null provider list treated as empty and so
    // giving false; as a body property it stays out of equals, hashCode, toString and copy
    // parameters.
    val hasVideo = this.mediaProviders.orEmpty().any {
        it.mediaType == MediaProviderType.VIDEO
    }

    // Same null-as-empty rule: true only when at least one external id has the SPORT_RADAR
    // provider.
    val hasSportRadarId = this.externalIds.orEmpty().any { it.provider == ExternalIdProvider.SPORT_RADAR }
}
