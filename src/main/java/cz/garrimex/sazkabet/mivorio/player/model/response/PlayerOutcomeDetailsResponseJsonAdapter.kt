/*
 * Converts PlayerOutcomeDetailsResponse to and from a JSON object with twelve keys, with status
 * travelling as "result". fromJson collects keys in any order, drops unknown ones and throws on a
 * JSON null for any of the ten required keys. It checks for absent required keys only once the
 * object is closed. toJson writes the keys back in the same fixed order as the options list.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import betting.BetResult
import cz.garrimex.sazkabet.mivorio.middleware.model.MiddlewareEventDetailResponse
import java.time.ZonedDateTime

/**
 * JSON adapter for [PlayerOutcomeDetailsResponse]; lastMessageId is not read or written.
 */
class PlayerOutcomeDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlayerOutcomeDetailsResponse>() {
    /**
     * A name's position in this list is the number selectName returns, matched by the when
     * branches in fromJson; reordering the list without updating those branches misroutes every
     * read.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "categoryName",
        "className",
        "eventRef",
        "eventName",
        "marketName",
        "name",
        "prices",
        "startDate",
        "typeName",
        "result",
        "detail"
    )

    /**
     * This adapter is shared by the eight string fields and requested under the name id only.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Elements are converted by whatever adapter Moshi resolves for PlayerBetPriceResponse.
     */
    private val pricesAdapter: JsonAdapter<List<PlayerBetPriceResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PlayerBetPriceResponse::class.java), emptySet(),
            "prices")

    /**
     * Moshi ships no ZonedDateTime adapter, so the Moshi passed in must have one registered;
     * otherwise this lookup throws when the adapter is built.
     */
    private val startDateAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "startDate")

    /**
     * Declared nullable to match the optional status; the Kotlin property is status, while the
     * JSON key is result.
     */
    private val statusAdapter: JsonAdapter<BetResult?> =
        moshi.adapter(BetResult::class.java, emptySet(), "status")

    private val detailAdapter: JsonAdapter<MiddlewareEventDetailResponse?> =
        moshi.adapter(MiddlewareEventDetailResponse::class.java, emptySet(), "detail")

    /**
     * For example, a body with all ten required keys and no result yields status null and detail
     * null, with lastMessageId left at its default.
     */
    override fun fromJson(reader: JsonReader): PlayerOutcomeDetailsResponse {
        // begin object
        reader.beginObject()
        // A null local after the loop means its key was absent, because a JSON null for a required
        // key has already thrown.
        var id: String? = null
        var categoryName: String? = null
        var className: String? = null
        var eventRef: String? = null
        var eventName: String? = null
        var marketName: String? = null
        var name: String? = null
        var prices: List<PlayerBetPriceResponse>? = null
        var startDate: ZonedDateTime? = null
        var typeName: String? = null
        var status: BetResult? = null
        var detail: MiddlewareEventDetailResponse? = null
        while (reader.hasNext()) {
            // On a match, selectName consumes the name. On -1 it leaves the name pending, so the
            // -1 branch skips both the name and its value.
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so {"id":"a","id":"b"} ends with id
                // "b".
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName",
                    "categoryName", reader)
                2 -> className = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("className",
                    "className", reader)
                3 -> eventRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventRef",
                    "eventRef", reader)
                4 -> eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName",
                    "eventName", reader)
                5 -> marketName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marketName",
                    "marketName", reader)
                6 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                7 -> prices = pricesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prices", "prices", reader)
                8 -> startDate = startDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
                    "startDate", reader)
                9 -> typeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeName",
                    "typeName", reader)
                // Stored without a null check, so a JSON null and an absent key both leave status
                // null, as long as the adapter accepts null.
                10 -> status = statusAdapter.fromJson(reader)
                11 -> detail = detailAdapter.fromJson(reader)
                -1 -> {
                    // unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // end object
        reader.endObject()
        // Required arguments are checked in source order, so a body missing both name and typeName
        // reports name.
        return PlayerOutcomeDetailsResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            categoryName = categoryName ?: throw Util.missingProperty("categoryName", "categoryName", reader),
            className = className ?: throw Util.missingProperty("className", "className", reader),
            eventRef = eventRef ?: throw Util.missingProperty("eventRef", "eventRef", reader),
            eventName = eventName ?: throw Util.missingProperty("eventName", "eventName", reader),
            marketName = marketName ?: throw Util.missingProperty("marketName", "marketName", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            prices = prices ?: throw Util.missingProperty("prices", "prices", reader),
            startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
            typeName = typeName ?: throw Util.missingProperty("typeName", "typeName", reader),
            status = status,
            detail = detail
        )
    }

    /**
     * Key order is fixed, whatever order fromJson read the keys in. Status and detail are written
     * even when null, and their adapters and the writer decide how that null appears.
     */
    override fun toJson(writer: JsonWriter, value_: PlayerOutcomeDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("categoryName")
        stringAdapter.toJson(writer, value_.categoryName)
        writer.name("className")
        stringAdapter.toJson(writer, value_.className)
        writer.name("eventRef")
        stringAdapter.toJson(writer, value_.eventRef)
        writer.name("eventName")
        stringAdapter.toJson(writer, value_.eventName)
        writer.name("marketName")
        stringAdapter.toJson(writer, value_.marketName)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("prices")
        pricesAdapter.toJson(writer, value_.prices)
        writer.name("startDate")
        startDateAdapter.toJson(writer, value_.startDate)
        writer.name("typeName")
        stringAdapter.toJson(writer, value_.typeName)
        writer.name("result")
        statusAdapter.toJson(writer, value_.status)
        writer.name("detail")
        detailAdapter.toJson(writer, value_.detail)
        writer.endObject()
    }

    /**
     * The 53 passed to buildString is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("PlayerTelveFenDetailsResponse").append(')') }
}
