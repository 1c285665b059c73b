/*
 * Converts event objects between JSON and EventResponse using Moshi's streaming reader and writer.
 * Each JSON name is matched against a fixed options table. Its value is decoded by a per-type
 * delegate adapter into a local nullable variable, and the object is built only after the closing
 * brace, once the required fields are checked. Delegate adapters are fetched from the Moshi
 * instance once at construction and reused on every call, and one adapter can serve several
 * properties of the same type. Writing walks the same properties in the same order.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import app.betting3.ActivityStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.galnetix.EventType
import java.time.ZonedDateTime

/**
 * The Moshi instance must be able to supply an adapter for every nested type below, such as
 * CommentaryResponse, ActivityStatus and ZonedDateTime; a failed lookup makes construction throw.
 */
internal class EventResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EventResponse>() {
    /**
     * Each name's position here is the index that selectName returns and that the when branches in
     * fromJson switch on, so "id" is 0, "status" is 5 and "statisticAvailable" is 23. Inserting or
     * reordering a name shifts every later index, and those branches must be changed to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "commentary", "liveNow",
        "displayed", "displayOrder", "status", "sortCode", "active", "started", "resulted",
        "marketCounts", "markets", "groupedMarkets", "name", "competitionDrilldownTagId",
        "startTime", "teams", "collections", "mediaProviders", "externalIds", "drilldownNodes",
        "betRatioAvailable", "analysisAvailable", "statisticAvailable")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val commentaryAdapter: JsonAdapter<CommentaryResponse?> = moshi.adapter(CommentaryResponse::class.java, emptySet(), "commentary")

    /**
     * This nullable Boolean adapter is shared with betRatioAvailable, analysisAvailable and
     * statisticAvailable, and fromJson never rejects a null from it, so any of those four may be
     * null.
     */
    private val liveNowAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "liveNow")

    /**
     * This adapter also reads and writes active, started and resulted; all four are required, and
     * fromJson rejects a null from it.
     */
    private val displayedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "displayed")

    private val displayOrderAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "displayOrder")

    private val statusAdapter: JsonAdapter<ActivityStatus> = moshi.adapter(ActivityStatus::class.java, emptySet(), "status")

    private val sortCodeAdapter: JsonAdapter<EventType?> = moshi.adapter(EventType::class.java, emptySet(), "sortCode")

    private val marketCountsAdapter: JsonAdapter<MarketCounts?> = moshi.adapter(MarketCounts::class.java, emptySet(), "marketCounts")

    private val marketsAdapter: JsonAdapter<List<MarketResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MarketResponse::class.java), emptySet(), "markets")

    private val groupedMarketsAdapter: JsonAdapter<List<GroupedMarketResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, GroupedMarketResponse::class.java), emptySet(), "groupedMarkets")

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Moshi has no built-in adapter for ZonedDateTime, so the Moshi instance must have one
     * registered for this lookup to succeed.
     */
    private val startTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "startTime")

    private val teamsAdapter: JsonAdapter<List<TeamResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TeamResponse::class.java), emptySet(), "teams")

    private val collectionsAdapter: JsonAdapter<List<CollectionResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CollectionResponse::class.java), emptySet(), "collections")

    private val mediaProvidersAdapter: JsonAdapter<List<MediaProvider>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MediaProvider::class.java), emptySet(), "mediaProviders")

    private val externalIdsAdapter: JsonAdapter<List<ExternalId>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ExternalId::class.java), emptySet(), "externalIds")

    private val drilldownNodesAdapter: JsonAdapter<List<DrilldownNodeResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, DrilldownNodeResponse::class.java), emptySet(), "drilldownNodes")

    /**
     * Reads one JSON object and returns an EventResponse, throwing through Moshi's Util helpers
     * when a required property is null or absent. Optional properties that never appear stay null.
     * If a name occurs twice, the later value wins because each branch simply reassigns its
     * variable.
     */
    override fun fromJson(reader: JsonReader): EventResponse {
        var id: String? = null
        var commentary: CommentaryResponse? = null
        var liveNow: Boolean? = null
        var displayed: Boolean? = null
        var displayOrder: Int? = null
        var status: ActivityStatus? = null
        var sortCode: EventType? = null
        var active: Boolean? = null
        var started: Boolean? = null
        var resulted: Boolean? = null
        var marketCounts: MarketCounts? = null
        var markets: List<MarketResponse>? = null
        var groupedMarkets: List<GroupedMarketResponse>? = null
        var name: String? = null
        var competitionDrilldownTagId: String? = null
        var startTime: ZonedDateTime? = null
        var teams: List<TeamResponse>? = null
        var collections: List<CollectionResponse>? = null
        var mediaProviders: List<MediaProvider>? = null
        var externalIds: List<ExternalId>? = null
        var drilldownNodes: List<DrilldownNodeResponse>? = null
        var betRatioAvailable: Boolean? = null
        var analysisAvailable: Boolean? = null
        var statisticAvailable: Boolean? = null
        // The reader must be positioned at the start of an object; any other token makes
        // beginObject throw.
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"id":"e1","status":…,"foo":1}, "id" selects 0, "status" selects 5, and the
            // unknown "foo" yields -1 and is skipped.
            when (reader.selectName(options)) {
                // A JSON null for id fails here at once, with the property name and the reader's
                // path, rather than at the missing-property check after the loop.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> commentary = commentaryAdapter.fromJson(reader)
                2 -> liveNow = liveNowAdapter.fromJson(reader)
                3 -> displayed = displayedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayed", "displayed", reader)
                4 -> displayOrder = displayOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
                5 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                6 -> sortCode = sortCodeAdapter.fromJson(reader)
                // Active, started and resulted reuse the Boolean adapter held for displayed, but
                // each reports its own name when its value is null.
                7 -> active = displayedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                8 -> started = displayedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("started", "started", reader)
                9 -> resulted = displayedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resulted", "resulted", reader)
                10 -> marketCounts = marketCountsAdapter.fromJson(reader)
                11 -> markets = marketsAdapter.fromJson(reader)
                12 -> groupedMarkets = groupedMarketsAdapter.fromJson(reader)
                13 -> name = nameAdapter.fromJson(reader)
                // competitionDrilldownTagId is decoded with the name adapter because both are
                // nullable strings.
                14 -> competitionDrilldownTagId = nameAdapter.fromJson(reader)
                15 -> startTime = startTimeAdapter.fromJson(reader)
                16 -> teams = teamsAdapter.fromJson(reader)
                17 -> collections = collectionsAdapter.fromJson(reader)
                18 -> mediaProviders = mediaProvidersAdapter.fromJson(reader)
                19 -> externalIds = externalIdsAdapter.fromJson(reader)
                20 -> drilldownNodes = drilldownNodesAdapter.fromJson(reader)
                21 -> betRatioAvailable = liveNowAdapter.fromJson(reader)
                22 -> analysisAvailable = liveNowAdapter.fromJson(reader)
                23 -> statisticAvailable = liveNowAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the name has not yet been consumed, so skipName must come before
                    // skipValue. skipValue drops a whole nested object or array, so unrecognised
                    // fields pass without breaking the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object before building anything means a truncated object fails here, before
        // any required-field check runs.
        reader.endObject()
        // Required properties are checked in argument order, so if both id and status are absent
        // the error reports id. Only id, displayed, displayOrder, status, active, started and
        // resulted are required; every other property may be absent and becomes null.
        return EventResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            commentary = commentary,
            liveNow = liveNow,
            displayed = displayed ?: throw Util.missingProperty("displayed", "displayed", reader),
            displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder",
                "displayOrder", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            sortCode = sortCode,
            active = active ?: throw Util.missingProperty("active", "active", reader),
            started = started ?: throw Util.missingProperty("started", "started", reader),
            resulted = resulted ?: throw Util.missingProperty("resulted", "resulted", reader),
            marketCounts = marketCounts, markets = markets, groupedMarkets = groupedMarkets,
            name = name, competitionDrilldownTagId = competitionDrilldownTagId,
            startTime = startTime, teams = teams, collections = collections,
            mediaProviders = mediaProviders, externalIds = externalIds,
            drilldownNodes = drilldownNodes, betRatioAvailable = betRatioAvailable,
            analysisAvailable = analysisAvailable, statisticAvailable = statisticAvailable
        )
    }

    /**
     * Writes all 24 properties in options order, optional ones included. A null optional value is
     * still handed to its delegate adapter, so how it appears in the output depends on that
     * adapter and the writer's settings.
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
        writer.name("groupedMarkets")
        groupedMarketsAdapter.toJson(writer, value_.groupedMarkets)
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
        writer.name("drilldownNodes")
        drilldownNodesAdapter.toJson(writer, value_.drilldownNodes)
        writer.name("betRatioAvailable")
        liveNowAdapter.toJson(writer, value_.betRatioAvailable)
        writer.name("analysisAvailable")
        liveNowAdapter.toJson(writer, value_.analysisAvailable)
        writer.name("statisticAvailable")
        liveNowAdapter.toJson(writer, value_.statisticAvailable)
        writer.endObject()
    }

    /**
     * The capacity of 35 is the exact length of "GeneratedJsonAdapter(EventResponse)": a
     * 21-character prefix, 13 characters for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("EventResponse")
        append(')')
    }
}
