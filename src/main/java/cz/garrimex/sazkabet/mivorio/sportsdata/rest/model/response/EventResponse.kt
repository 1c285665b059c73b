/*
 * Holds one event decoded from JSON by Moshi's generated adapter, with each @Json name mapped to a
 * constructor property. Besides the decoded fields, the body derives two subscriptions keyed by
 * the event id and two flags from the media provider and external id lists. These are computed
 * once at construction from the values passed in.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import subscription.Subscription
import subscription3.SubscriptionChannel as SubscriptionScope
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigInteger
import java.time.ZonedDateTime
import app.galnetix.EventType as SortCode
import app.betting3.ActivityStatus as EventStatus
import app.betting3.ExternalIdProvider
import app.betting3.MediaProviderType as MediaType

@JsonClass(generateAdapter = true)
data class EventResponse(
    @Json(name = "id")
    val id: String,
    // Not read from JSON; kept out of serialization.
    @Transient
    var lastMessageId: BigInteger = BigInteger.ZERO,
    @Json(name = "commentary")
    val commentary: CommentaryResponse?,
    @Json(name = "liveNow")
    val liveNow: Boolean?,
    @Json(name = "displayed")
    val isDisplayed: Boolean,
    @Json(name = "displayOrder")
    val displayOrder: Int,
    @Json(name = "status")
    val status: EventStatus,
    @Json(name = "sortCode")
    val sortCode: SortCode?,
    @Json(name = "active")
    val isActive: Boolean,
    @Json(name = "started")
    val isStarted: Boolean,
    @Json(name = "resulted")
    val isResulted: Boolean,
    @Json(name = "marketCounts")
    val marketCounts: MarketCounts?,
    @Json(name = "markets")
    val markets: List<MarketResponse>?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "competitionDrilldownTagId")
    val competitionDrilldownTagId: String?,
    @Json(name = "startTime")
    val startTime: ZonedDateTime?,
    @Json(name = "teams")
    val teams: List<TeamResponse>?,
    @Json(name = "collections")
    val collections: List<CollectionResponse>?,
    @Json(name = "mediaProviders")
    val mediaProviders: List<MediaProvider>?,
    @Json(name = "externalIds")
    val externalIds: List<ExternalId>?,
) {

  /**
   * Declared in the body, so it is left out of equals and hashCode. Both entries carry the same id
   * and differ only in scope: id "42" gives (EVENT_ALL, "42") and (EVENT_DESCENDANTS, "42").
   */
  val subscriptions = listOf(
    Subscription(SubscriptionScope.EVENT_ALL, this.id),
    Subscription(SubscriptionScope.EVENT_DESCENDANTS, this.id),
  )

  /**
   * A null provider list counts as empty, giving false. The flag is true as soon as any provider
   * has mediaType VIDEO.
   */
  val hasVideo: Boolean = mediaProviders.orEmpty().any { it.mediaType == MediaType.VIDEO }

  /**
   * Follows the same rule for external ids: a null list, or no SPORT_RADAR provider, gives false.
   */
  val hasSportRadarExternalId: Boolean =
    externalIds.orEmpty().any { it.provider == ExternalIdProvider.SPORT_RADAR }
}
