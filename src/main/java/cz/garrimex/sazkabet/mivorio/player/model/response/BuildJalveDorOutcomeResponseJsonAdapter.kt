/*
 * Converts BuildJalveDorOutcomeResponse to and from JSON with Moshi, handing each field to a
 * delegate adapter fetched once from the Moshi instance at construction. Reading accepts keys in
 * any order and collects each field into a nullable local, then builds the object, failing on any
 * required field that is absent or null. Writing emits the constructor fields in a fixed order;
 * lastMessageId is neither read nor written.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrimex.sazkabet.mivorio.middleware.model.MiddlewareEventDetailResponse

class BuildJalveDorOutcomeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BuildJalveDorOutcomeResponse>() {
    /**
     * The position in this list is the index selectName returns, so it must match the branches in
     * fromJson; reordering the names without renumbering the branches mixes up fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "eventName", "eventRef", "isActive",
      "marketName", "marketRef", "name", "prices", "detail")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isActive")

    /**
     * Built from a parameterized List type, so elements decode as
     * BuildJalveDorOutcomePriceResponse rather than as raw maps.
     */
    private val pricesAdapter:
        JsonAdapter<List<BuildJalveDorOutcomePriceResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        BuildJalveDorOutcomePriceResponse::class.java), emptySet(), "prices")

    private val detailAdapter: JsonAdapter<MiddlewareEventDetailResponse> = moshi.adapter(MiddlewareEventDetailResponse::class.java,
      emptySet(), "detail")

    override fun fromJson(reader: JsonReader): BuildJalveDorOutcomeResponse {
        var id: String? = null
        var eventName: String? = null
        var eventRef: String? = null
        var isActive: Boolean? = null
        var marketName: String? = null
        var marketRef: String? = null
        var name: String? = null
        var prices: List<BuildJalveDorOutcomePriceResponse>? = null
        var detail: MiddlewareEventDetailResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input overwrites the earlier value, so the last occurrence
            // wins.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName", "eventName", reader)
                2 -> eventRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventRef", "eventRef", reader)
                3 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "isActive", reader)
                4 -> marketName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marketName", "marketName", reader)
                5 -> marketRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marketRef", "marketRef", reader)
                6 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                7 -> prices = pricesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prices", "prices", reader)
                // detail is optional: an explicit null and an absent key both leave it null
                // without error.
                8 -> detail = detailAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys, index -1, are dropped together with their whole value, nested
                    // objects included, so extra fields in the input don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checks for missing fields run only after the object is closed; for example, input
        // lacking prices fails here with missingProperty, not while reading.
        return BuildJalveDorOutcomeResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          eventName = eventName ?: throw Util.missingProperty("eventName", "eventName", reader),
          eventRef = eventRef ?: throw Util.missingProperty("eventRef", "eventRef", reader),
          isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
          marketName = marketName ?: throw Util.missingProperty("marketName", "marketName", reader),
          marketRef = marketRef ?: throw Util.missingProperty("marketRef", "marketRef", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          prices = prices ?: throw Util.missingProperty("prices", "prices", reader),
          detail = detail
        )
    }

    /**
     * Writes keys in the fixed order below; lastMessageId is never written, so a round trip resets
     * it to zero.
     */
    override fun toJson(writer: JsonWriter, value: BuildJalveDorOutcomeResponse?) {
        if (value == null) {
            // Null is rejected here, so callers that may hold null need the nullSafe() wrapper the
            // message names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("eventName")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("eventRef")
        stringAdapter.toJson(writer, value.eventRef)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value.isActive)
        writer.name("marketName")
        stringAdapter.toJson(writer, value.marketName)
        writer.name("marketRef")
        stringAdapter.toJson(writer, value.marketRef)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("prices")
        pricesAdapter.toJson(writer, value.prices)
        writer.name("detail")
        detailAdapter.toJson(writer, value.detail)
        writer.endObject()
    }

    /**
     * Label naming the adapter's target type, for logs and error messages.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("BuildJalveDorOutcomeResponse").append(')')
    }
}
