/*
 * Models one sports event, combining fields decoded from JSON with values derived from them at
 * construction. As a MarketOutcomeSource and a MarketLinkSource, it tags itself by id and lists
 * itself first, followed by what its markets contribute. Several status fields are mutable, so an
 * instance can be updated in place after decoding.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigInteger
import java.time.ZonedDateTime
import app.galnetix.EventType as SortCode
import app.betting3.ExternalIdProvider
import app.betting3.MediaProviderType as MediaType
import app.betting3.ActivityStatus as OutcomeStatus
import marketlinks.MarketLinkSource
import tagging.EventTag
import tagging.MarketOutcomeSource
import subscription3.SubscriptionChannel as TagScope

@JsonClass(generateAdapter = true)
data class EventResponse(
    @Json(name = "id") override val id: String,
    @Transient private var lastMessageId: BigInteger = BigInteger.ZERO,
    @Json(name = "commentary") val commentary: CommentaryResponse?,
    @Json(name = "liveNow") var liveNow: Boolean?,
    @Json(name = "displayed") var displayed: Boolean,
    @Json(name = "displayOrder") var displayOrder: Int,
    @Json(name = "status") var status: OutcomeStatus,
    @Json(name = "sortCode") val sortCode: SortCode?,
    @Json(name = "active") override var active: Boolean,
    @Json(name = "started") var started: Boolean,
    @Json(name = "resulted") var resulted: Boolean,
    @Json(name = "marketCounts") val marketCounts: MarketCounts?,
    @Json(name = "markets") val markets: List<MarketResponse>?,
    @Json(name = "name") val name: String?,
    @Json(name = "competitionDrilldownTagId") val competitionDrilldownTagId: String?,
    @Json(name = "startTime") var startTime: ZonedDateTime?,
    @Json(name = "teams") val teams: List<TeamResponse>?,
    @Json(name = "collections") val collections: List<CollectionResponse>?,
    @Json(name = "mediaProviders") val mediaProviders: List<MediaProvider>?,
    @Json(name = "externalIds") val externalIds: List<ExternalId>?,
) : MarketOutcomeSource, MarketLinkSource {
    /**
     * This is built once from id, so both tags carry the event id, one under the EVENT_ALL scope
     * and one under EVENT_DESCENDANTS.
     */
    override val tags: List<EventTag> =
        listOf(
            EventTag(TagScope.EVENT_ALL, id),
            EventTag(TagScope.EVENT_DESCENDANTS, id)
        )

    /**
     * Body properties like this are computed once at construction and stay out of equals,
     * hashCode, toString and copy's parameters, so a copy recomputes them. A null list gives
     * false.
     */
    val hasVideoProvider: Boolean = mediaProviders.orEmpty().any { it.mediaType == MediaType.VIDEO }

    val hasSportRadarId: Boolean = externalIds.orEmpty().any { it.provider == ExternalIdProvider.SPORT_RADAR }

    // Recomputed on every access so it reflects the current markets.
    override val marketLinks: List<MarketLinkSource>
        get() = listOf(this) + markets.orEmpty().flatMap { it.marketLinks }

    /**
     * With null markets this is just [this]. With two markets that each contribute three entries,
     * it holds seven, with the event first.
     */
    override val marketOutcomes: List<MarketOutcomeSource>
        get() = listOf(this) + markets.orEmpty().flatMap { it.marketOutcomes }
}
