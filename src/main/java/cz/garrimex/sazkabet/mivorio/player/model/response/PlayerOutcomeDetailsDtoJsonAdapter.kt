/*
 * Maps PlayerOutcomeDetailsDto to a JSON object whose keys match its properties, except that
 * status travels as "result". fromJson reads keys in any order into nullable locals and throws at
 * once on a JSON null for a required key. Only after endObject does it check that every required
 * key appeared; lastMessageId is never read, so its default of zero applies. toJson writes all
 * twelve keys in the fixed option order, including result and detail.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import cz.garrimex.sazkabet.mivorio.middleware.model.MiddlewareEventDetailResponse

import java.time.ZonedDateTime

import velderio.codes.OutcomeResult as OutcomeStatus

/**
 * Reads and writes PlayerOutcomeDetailsDto by listed keys; ten fields are required, while
 * status and detail are optional.
 */
class PlayerOutcomeDetailsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlayerOutcomeDetailsDto>() {

    /**
     * Each name's index here is the branch number in fromJson's when, so inserting a key shifts
     * every later branch; "result" is index 10 and fills status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "categoryName",
        "className", "eventRef", "eventName", "marketName", "name",
        "prices", "startDate", "typeName", "result", "detail")

    /**
     * One String adapter serves all eight string fields, although it is requested under the name
     * id only.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Each list element goes through whatever adapter Moshi has for PlayerBetPriceDto.
     */
    private val pricesAdapter: JsonAdapter<List<PlayerBetPriceDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PlayerBetPriceDto::class.java),
            emptySet(), "prices")

    /**
     * Moshi has no built-in ZonedDateTime adapter, so the Moshi passed in must have one
     * registered; otherwise this lookup throws when the adapter is built.
     */
    private val startDateAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "startDate")

    /**
     * Declared nullable to match the optional status; fromJson stores what it returns without a
     * null check.
     */
    private val statusAdapter: JsonAdapter<OutcomeStatus?> =
        moshi.adapter(OutcomeStatus::class.java, emptySet(), "status")

    private val detailAdapter: JsonAdapter<MiddlewareEventDetailResponse?> = moshi.adapter(MiddlewareEventDetailResponse::class.java, emptySet(), "detail")

    override fun toString(): String =
        StringBuilder(48).append("GeneratedJsonAdapter(").append("PlayerTelveFenDetailsDto")
            .append(')').toString()

    /**
     * Returns a new PlayerOutcomeDetailsDto or throws. For example, given {"id":"1"} alone, the
     * loop sets only id, and the build step then fails on categoryName, the first required
     * argument still null.
     */
    override fun fromJson(reader: JsonReader): PlayerOutcomeDetailsDto {
        reader.beginObject()

        // Every local starts null, so a null after the loop means that key was never seen.
        var id: String? = null
        var categoryName: String? = null
        var className: String? = null
        var eventRef: String? = null
        var eventName: String? = null
        var marketName: String? = null
        var name: String? = null
        var prices: List<PlayerBetPriceDto>? = null
        var startDate: ZonedDateTime? = null
        var typeName: String? = null
        var status: OutcomeStatus? = null
        var detail: MiddlewareEventDetailResponse? = null

        // index means position of the option, usually starting with 0
        while (reader.hasNext()) {
            // On a match, selectName consumes the name and returns its index. On -1 the name is
            // still pending, which is why that branch skips the name before skipping its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // skip unknown name and its value
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> categoryName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categoryName", "categoryName", reader)
                2 -> className = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("className", "className", reader)
                3 -> eventRef = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull( "eventRef", "eventRef", reader)
                4 -> eventName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull( "eventName", "eventName", reader)
                5 -> marketName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull( "marketName", "marketName", reader)
                6 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull( "name", "name", reader)
                7 -> prices = pricesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prices", "prices", reader)
                8 -> startDate = startDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startDate", "startDate", reader)
                9 -> typeName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("typeName", "typeName", reader)
                // No null check here: an absent key, or a value the adapter reads as null, leaves
                // status null.
                10 -> status = statusAdapter.fromJson(reader)
                11 -> detail = detailAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Named arguments are evaluated in source order, so when several keys are absent the error
        // names the earliest one listed, starting with id.
        return PlayerOutcomeDetailsDto(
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
     * Every key is written even when status or detail is null; how such a null appears in the
     * output depends on those adapters and on the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value: PlayerOutcomeDetailsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("categoryName")
        stringAdapter.toJson(writer, value.categoryName)
        writer.name("className")
        stringAdapter.toJson(writer, value.className)
        writer.name("eventRef")
        stringAdapter.toJson(writer, value.eventRef)
        writer.name("eventName")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("marketName")
        stringAdapter.toJson(writer, value.marketName)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("prices")
        pricesAdapter.toJson(writer, value.prices)
        writer.name("startDate")
        startDateAdapter.toJson(writer, value.startDate)
        writer.name("typeName")
        stringAdapter.toJson(writer, value.typeName)
        writer.name("result")
        statusAdapter.toJson(writer, value.status)
        writer.name("detail")
        detailAdapter.toJson(writer, value.detail)
        writer.endObject()
    }
}
