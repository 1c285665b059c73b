/*
 * Converts between JSON objects and EventResponse values with Moshi. The constructor resolves one
 * delegate adapter per field type from the given Moshi instance. fromJson walks the object's keys
 * and matches each against the options table by position. It stores each decoded value in a local
 * and builds the EventResponse only after the closing brace, failing on absent or null required
 * fields. toJson does the reverse, writing every field under its JSON name in one fixed order, and
 * fields of the same type share one delegate.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.galnetix.EventType as SortCode
import app.betting3.ActivityStatus as EventStatus
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class EventResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EventResponse>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order. For example "status" is sixth and arrives as 5, so inserting or
   * reordering a name without renumbering the branches would route values into the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "commentary", "liveNow",
      "displayed", "displayOrder", "status", "sortCode", "active", "started", "resulted",
      "marketCounts", "markets", "name", "competitionDrilldownTagId", "startTime", "teams",
      "collections", "mediaProviders", "externalIds")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val commentaryAdapter: JsonAdapter<CommentaryResponse?> =
      moshi.adapter(CommentaryResponse::class.java, emptySet(), "commentary")

  /**
   * Uses the boxed Boolean type, unlike displayedAdapter, so liveNow can stay null.
   */
  private val liveNowAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "liveNow")

  /**
   * Also decodes and encodes active, started and resulted, which share this non-null Boolean type.
   */
  private val displayedAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "displayed")

  private val displayOrderAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "displayOrder")

  private val statusAdapter: JsonAdapter<EventStatus> =
      moshi.adapter(EventStatus::class.java, emptySet(), "status")

  private val sortCodeAdapter: JsonAdapter<SortCode?> =
      moshi.adapter(SortCode::class.java, emptySet(), "sortCode")

  private val marketCountsAdapter: JsonAdapter<MarketCounts?> =
      moshi.adapter(MarketCounts::class.java, emptySet(), "marketCounts")

  /**
   * Types.newParameterizedType builds the List<MarketResponse> type, so Moshi supplies a
   * collection adapter whose elements go through the MarketResponse adapter. The same pattern
   * serves teams, collections, mediaProviders and externalIds below.
   */
  private val marketsAdapter: JsonAdapter<List<MarketResponse?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MarketResponse::class.java),
          emptySet(), "markets")

  /**
   * Shared with competitionDrilldownTagId, since both are nullable strings.
   */
  private val nameAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val startTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "startTime")

  private val teamsAdapter: JsonAdapter<List<TeamResponse?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TeamResponse::class.java), emptySet(), "teams")

  private val collectionsAdapter: JsonAdapter<List<CollectionResponse?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CollectionResponse::class.java), emptySet(), "collections")

  private val mediaProvidersAdapter: JsonAdapter<List<MediaProvider?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MediaProvider::class.java), emptySet(), "mediaProviders")

  private val externalIdsAdapter: JsonAdapter<List<ExternalId?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ExternalId::class.java), emptySet(), "externalIds")

  /**
   * Every field is collected into a nullable local first because keys can arrive in any order, and
   * a key seen twice keeps its last value. Required fields are checked in two places. An explicit
   * JSON null throws at once through unexpectedNull, while a key that never appears is caught
   * after endObject through missingProperty.
   */
  override fun fromJson(reader: JsonReader): EventResponse {
    var id: String? = null
    var commentary: CommentaryResponse? = null
    var liveNow: Boolean? = null
    var displayed: Boolean? = null
    var displayOrder: Int? = null
    var status: EventStatus? = null
    var sortCode: SortCode? = null
    var active: Boolean? = null
    var started: Boolean? = null
    var resulted: Boolean? = null
    var marketCounts: MarketCounts? = null
    var markets: List<MarketResponse?>? = null
    var name: String? = null
    var competitionDrilldownTagId: String? = null
    var startTime: ZonedDateTime? = null
    var teams: List<TeamResponse?>? = null
    var collections: List<CollectionResponse?>? = null
    var mediaProviders: List<MediaProvider?>? = null
    var externalIds: List<ExternalId?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> commentary = commentaryAdapter.fromJson(reader)
        2 -> liveNow = liveNowAdapter.fromJson(reader)
        3 -> displayed = displayedAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayed", "displayed", reader)
        4 -> displayOrder =
          displayOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder",
              "displayOrder", reader)

        5 -> status =
          statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)

        6 -> sortCode = sortCodeAdapter.fromJson(reader)
        // active, started and resulted reuse displayedAdapter, but each passes its own name to
        // unexpectedNull so the error points at the right key.
        7 -> active = displayedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "active", reader)

        8 -> started = displayedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("started",
            "started", reader)

        9 -> resulted = displayedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resulted",
            "resulted", reader)

        10 -> marketCounts = marketCountsAdapter.fromJson(reader)
        11 -> markets = marketsAdapter.fromJson(reader)
        12 -> name = nameAdapter.fromJson(reader)
        13 -> competitionDrilldownTagId = nameAdapter.fromJson(reader)
        14 -> startTime = startTimeAdapter.fromJson(reader)
        15 -> teams = teamsAdapter.fromJson(reader)
        16 -> collections = collectionsAdapter.fromJson(reader)
        17 -> mediaProviders = mediaProvidersAdapter.fromJson(reader)
        18 -> externalIds = externalIdsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, even a nested object or array, so the loop resumes
          // at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs only after endObject, so a required field counts as missing only when the whole object
    // lacked it, while optional fields pass through as null. The checks run in argument order:
    // {"id":"1","displayed":true,"displayOrder":3} gets past id, displayed and displayOrder and
    // fails on status.
    return EventResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        commentary = commentary,
        liveNow = liveNow,
        displayed = displayed ?: throw Util.missingProperty("displayed", "displayed", reader),
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder",
            reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        sortCode = sortCode,
        active = active ?: throw Util.missingProperty("active", "active", reader),
        started = started ?: throw Util.missingProperty("started", "started", reader),
        resulted = resulted ?: throw Util.missingProperty("resulted", "resulted", reader),
        marketCounts = marketCounts,
        markets = markets,
        name = name,
        competitionDrilldownTagId = competitionDrilldownTagId,
        startTime = startTime,
        teams = teams,
        collections = collections,
        mediaProviders = mediaProviders,
        externalIds = externalIds
    )
  }

  /**
   * Refuses a null value instead of writing JSON null, so callers that need null output wrap this
   * adapter with nullSafe(). Names are written in the same order as the options table, and
   * nullable fields are handed to their delegates even when null.
   */
  override fun toJson(writer: JsonWriter, value_: EventResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("commentary")
    commentaryAdapter.toJson(writer, value_.commentary)
    writer.name("liveNow")
    liveNowAdapter.toJson(writer, value_.liveNow)
    writer.name("displayed")
    displayedAdapter.toJson(writer, value_.displayed)
    writer.name("displayOrder")
    displayOrderAdapter.toJson(writer, value_.displayOrder)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("sortCode")
    sortCodeAdapter.toJson(writer, value_.sortCode)
    writer.name("active")
    displayedAdapter.toJson(writer, value_.active)
    writer.name("started")
    displayedAdapter.toJson(writer, value_.started)
    writer.name("resulted")
    displayedAdapter.toJson(writer, value_.resulted)
    writer.name("marketCounts")
    marketCountsAdapter.toJson(writer, value_.marketCounts)
    writer.name("markets")
    marketsAdapter.toJson(writer, value_.markets)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("competitionDrilldownTagId")
    nameAdapter.toJson(writer, value_.competitionDrilldownTagId)
    writer.name("startTime")
    startTimeAdapter.toJson(writer, value_.startTime)
    writer.name("teams")
    teamsAdapter.toJson(writer, value_.teams)
    writer.name("collections")
    collectionsAdapter.toJson(writer, value_.collections)
    writer.name("mediaProviders")
    mediaProvidersAdapter.toJson(writer, value_.mediaProviders)
    writer.name("externalIds")
    externalIdsAdapter.toJson(writer, value_.externalIds)
    writer.endObject()
  }

  /**
   * The capacity 35 is the exact length of "GeneratedJsonAdapter(EventResponse)": 21 + 13 + 1
   * characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("EventResponse").append(')')
    }
}
