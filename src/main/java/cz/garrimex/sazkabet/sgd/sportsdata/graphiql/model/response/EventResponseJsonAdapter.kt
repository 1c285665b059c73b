/*
 * Converts between JSON objects and EventResponse values using Moshi. Reading walks the object's
 * keys once and hands each matched key to a typed sub-adapter, keeping each result in a local
 * variable; unknown keys are skipped. Once the object is closed, seven required properties are
 * checked for presence and the event is built. Writing emits all nineteen keys in a fixed order
 * through the same sub-adapters, so reading and writing share one set of field adapters looked up
 * from the Moshi instance when the adapter is constructed.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.galnetix.EventType as SortCode
import app.betting3.ActivityStatus as OutcomeStatus
import java.time.ZonedDateTime

class EventResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventResponse>() {
    /**
     * The position of each name here is the index that selectName returns, and the branches in
     * fromJson depend on it: "status" is sixth, so it yields 5 and is handled by branch 5. Adding
     * or reordering a key means changing the matching when branch too.
     */
    private val options =
        JsonReader.Options.of(
            "id",
            "commentary",
            "liveNow",
            "displayed",
            "displayOrder",
            "status",
            "sortCode",
            "active",
            "started",
            "resulted",
            "marketCounts",
            "markets",
            "name",
            "competitionDrilldownTagId",
            "startTime",
            "teams",
            "collections",
            "mediaProviders",
            "externalIds",
        )

    /**
     * Used only for the required id; the last argument is the field name Moshi uses in error
     * messages if the lookup fails, and a null it reads is turned into an error by fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )
    private val commentaryResponseAdapter: JsonAdapter<CommentaryResponse?> =
        moshi.adapter(
            CommentaryResponse::class.java,
            emptySet(),
            "commentary",
        )
    /**
     * The boxed Boolean type is requested so liveNow can hold null, unlike the four required
     * flags.
     */
    private val booleanNullableAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "liveNow",
        )
    /**
     * Shared by displayed, active, started and resulted; fromJson treats a JSON null for any of
     * them as an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "displayed",
        )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "displayOrder",
        )
    private val outcomeStatusAdapter: JsonAdapter<OutcomeStatus> =
        moshi.adapter(
            OutcomeStatus::class.java,
            emptySet(),
            "status",
        )
    /**
     * Declared nullable, so a missing or null sortCode is accepted, whereas status must be present
     * and non-null.
     */
    private val sortCodeAdapter: JsonAdapter<SortCode?> =
        moshi.adapter(
            SortCode::class.java,
            emptySet(),
            "sortCode",
        )
    private val marketCountsAdapter: JsonAdapter<MarketCounts?> =
        moshi.adapter(
            MarketCounts::class.java,
            emptySet(),
            "marketCounts",
        )
    private val listOfMarketResponseAdapter: JsonAdapter<List<MarketResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MarketResponse::class.java,
            ),
            emptySet(),
            "markets",
        )
    /**
     * Shared by name and competitionDrilldownTagId, both of which may be null or absent.
     */
    private val stringNullableAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )
    /**
     * Moshi has no built-in ZonedDateTime support, so the Moshi passed in must have an adapter for
     * it registered, or constructing this adapter fails.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(
            ZonedDateTime::class.java,
            emptySet(),
            "startTime",
        )
    private val listOfTeamResponseAdapter: JsonAdapter<List<TeamResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TeamResponse::class.java,
            ),
            emptySet(),
            "teams",
        )
    private val listOfCollectionResponseAdapter: JsonAdapter<List<CollectionResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CollectionResponse::class.java,
            ),
            emptySet(),
            "collections",
        )
    private val listOfMediaProviderAdapter: JsonAdapter<List<MediaProvider>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MediaProvider::class.java,
            ),
            emptySet(),
            "mediaProviders",
        )
    private val listOfExternalIdAdapter: JsonAdapter<List<ExternalId>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ExternalId::class.java,
            ),
            emptySet(),
            "externalIds",
        )

    /**
     * Reads one JSON object: each known key's value is decoded into its local variable, and the
     * EventResponse is assembled only after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): EventResponse {
        // Every local starts as null so that a key that never appears can be told apart from one
        // that was read; for required fields the two cases raise different errors.
        var _id: String? = null
        var _commentary: CommentaryResponse? = null
        var _liveNow: Boolean? = null
        var _displayed: Boolean? = null
        var _displayOrder: Int? = null
        var _status: OutcomeStatus? = null
        var _sortCode: SortCode? = null
        var _active: Boolean? = null
        var _started: Boolean? = null
        var _resulted: Boolean? = null
        var _marketCounts: MarketCounts? = null
        var _markets: List<MarketResponse>? = null
        var _name: String? = null
        var _competitionDrilldownTagId: String? = null
        var _startTime: ZonedDateTime? = null
        var _teams: List<TeamResponse>? = null
        var _collections: List<CollectionResponse>? = null
        var _mediaProviders: List<MediaProvider>? = null
        var _externalIds: List<ExternalId>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key. A key that
            // appears twice is decoded twice, and the later value replaces the earlier one.
            when (reader.selectName(options)) {
                // id
                0 -> _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // commentary
                1 -> _commentary = commentaryResponseAdapter.fromJson(reader)
                // liveNow
                2 -> _liveNow = booleanNullableAdapter.fromJson(reader)
                // displayed
                3 ->
                    _displayed =
                        booleanAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("displayed", "displayed", reader)
                // displayOrder
                4 ->
                    _displayOrder =
                        intAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
                // status
                5 ->
                    _status =
                        outcomeStatusAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("status", "status", reader)
                // sortCode
                6 -> _sortCode = sortCodeAdapter.fromJson(reader)
                // active
                7 ->
                    _active =
                        booleanAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("active", "active", reader)
                // started
                8 ->
                    _started =
                        booleanAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("started", "started", reader)
                // resulted
                9 ->
                    _resulted =
                        booleanAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("resulted", "resulted", reader)
                // marketCounts
                10 -> _marketCounts = marketCountsAdapter.fromJson(reader)
                // markets
                11 -> _markets = listOfMarketResponseAdapter.fromJson(reader)
                // name
                12 -> _name = stringNullableAdapter.fromJson(reader)
                // competitionDrilldownTagId
                13 -> _competitionDrilldownTagId = stringNullableAdapter.fromJson(reader)
                // startTime
                14 -> _startTime = zonedDateTimeAdapter.fromJson(reader)
                // teams
                15 -> _teams = listOfTeamResponseAdapter.fromJson(reader)
                // collections
                16 -> _collections = listOfCollectionResponseAdapter.fromJson(reader)
                // mediaProviders
                17 -> _mediaProviders = listOfMediaProviderAdapter.fromJson(reader)
                // externalIds
                18 -> _externalIds = listOfExternalIdAdapter.fromJson(reader)
                -1 -> {
                    // For an unmatched key selectName has not consumed the name, so the name and
                    // then its whole value, including any nested object or array, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before any required check, so a key missing from the JSON is
        // reported only after every present key has been read.
        reader.endObject()
        // Required properties that were never seen throw a missing-property error here. For
        // example,
        // {"id":"e1","displayed":true,"displayOrder":3,"status":…,"active":true,"started":false}
        // without "resulted" fails on resulted, while absent optional keys such as markets or
        // teams simply become null.
        val _result =
            EventResponse(
                id = _id ?: throw Util.missingProperty("id", "id", reader),
                commentary = _commentary,
                liveNow = _liveNow,
                displayed = _displayed ?: throw Util.missingProperty("displayed", "displayed", reader),
                displayOrder =
                    _displayOrder
                        ?: throw Util.missingProperty("displayOrder", "displayOrder", reader),
                status = _status ?: throw Util.missingProperty("status", "status", reader),
                sortCode = _sortCode,
                active = _active ?: throw Util.missingProperty("active", "active", reader),
                started = _started ?: throw Util.missingProperty("started", "started", reader),
                resulted = _resulted ?: throw Util.missingProperty("resulted", "resulted", reader),
                marketCounts = _marketCounts,
                markets = _markets,
                name = _name,
                competitionDrilldownTagId = _competitionDrilldownTagId,
                startTime = _startTime,
                teams = _teams,
                collections = _collections,
                mediaProviders = _mediaProviders,
                externalIds = _externalIds,
            )
        return _result
    }

    /**
     * Writes every property under its JSON key in the same order as options, including the
     * nullable ones, using the same adapters as fromJson.
     */
    override fun toJson(
        writer: JsonWriter,
        value: EventResponse?,
    ) {
        // This adapter does not handle a null event itself; a caller that needs to write null must
        // use the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // id
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        // commentary
        writer.name("commentary")
        commentaryResponseAdapter.toJson(writer, value.commentary)
        // liveNow
        writer.name("liveNow")
        // A null liveNow is passed on to the adapter, so whether the key appears in the output
        // follows the writer's serializeNulls setting; the same holds for every nullable property
        // below.
        booleanNullableAdapter.toJson(writer, value.liveNow)
        // displayed
        writer.name("displayed")
        booleanAdapter.toJson(writer, value.displayed)
        // displayOrder
        writer.name("displayOrder")
        intAdapter.toJson(writer, value.displayOrder)
        // status
        writer.name("status")
        outcomeStatusAdapter.toJson(writer, value.status)
        // sortCode
        writer.name("sortCode")
        sortCodeAdapter.toJson(writer, value.sortCode)
        // active
        writer.name("active")
        booleanAdapter.toJson(writer, value.active)
        // started
        writer.name("started")
        booleanAdapter.toJson(writer, value.started)
        // resulted
        writer.name("resulted")
        booleanAdapter.toJson(writer, value.resulted)
        // marketCounts
        writer.name("marketCounts")
        marketCountsAdapter.toJson(writer, value.marketCounts)
        // markets
        writer.name("markets")
        listOfMarketResponseAdapter.toJson(writer, value.markets)
        // name
        writer.name("name")
        stringNullableAdapter.toJson(writer, value.name)
        // competitionDrilldownTagId
        writer.name("competitionDrilldownTagId")
        stringNullableAdapter.toJson(writer, value.competitionDrilldownTagId)
        // startTime
        writer.name("startTime")
        zonedDateTimeAdapter.toJson(writer, value.startTime)
        // teams
        writer.name("teams")
        listOfTeamResponseAdapter.toJson(writer, value.teams)
        // collections
        writer.name("collections")
        listOfCollectionResponseAdapter.toJson(writer, value.collections)
        // mediaProviders
        writer.name("mediaProviders")
        listOfMediaProviderAdapter.toJson(writer, value.mediaProviders)
        // externalIds
        writer.name("externalIds")
        listOfExternalIdAdapter.toJson(writer, value.externalIds)
        writer.endObject()
    }

    /**
     * This fixed label names the adapter when it is printed, for example in logs or error
     * messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(EventResponse)"
}
