/*
 * Converts PlaceOutcomeRequest to and from JSON. The id goes through a String adapter, and prices
 * goes through a List adapter that Moshi builds from the element type. Each price is therefore
 * handled by the adapter the Moshi instance holds for PlaceOutcomePriceRequest. fromJson reads
 * keys in any order, skips unknown ones and enforces both fields after endObject. toJson writes
 * id, then prices.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PlaceOutcomeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaceOutcomeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "prices")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Types.newParameterizedType builds List<PlaceOutcomePriceRequest> at runtime, because
     * List::class.java alone would lose the element type.
     */
    private val pricesAdapter: JsonAdapter<List<PlaceOutcomePriceRequest>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PlaceOutcomePriceRequest::class.java),
            emptySet(),
            "prices"
        )

    override fun fromJson(reader: JsonReader): PlaceOutcomeRequest {
        var id: String? = null
        var prices: List<PlaceOutcomePriceRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)

                // An empty array is accepted and yields an empty list; only a null or absent
                // prices fails.
                1 ->
                    prices =
                        pricesAdapter.fromJson(reader) ?: throw unexpectedNull("prices", "prices", reader)

                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both keys are absent the error names id, because the arguments are checked in
        // order.
        return PlaceOutcomeRequest(
            id = id ?: throw missingProperty("id", "id", reader),
            prices = prices ?: throw missingProperty("prices", "prices", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaceOutcomeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("prices")
        pricesAdapter.toJson(writer, value_.prices)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PlaceTelveFenRequest").append(')')
    }
}
