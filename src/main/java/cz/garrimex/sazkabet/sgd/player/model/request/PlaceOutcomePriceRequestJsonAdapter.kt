/*
 * Converts PlaceOutcomePriceRequest to and from JSON with two shared field adapters. One Int
 * adapter serves both denominator and numerator, and one String adapter serves priceTypeRef.
 * fromJson collects values into nullable locals in any key order and validates their presence
 * after endObject. toJson writes denominator, numerator and priceTypeRef in that order.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Reads and writes PlaceOutcomePriceRequest. All three fields are required and non-null in both
 * directions.
 */
class PlaceOutcomePriceRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaceOutcomePriceRequest>() {
    /**
     * selectName's result is the position in this list, and the 0, 1 and 2 branches in fromJson
     * rely on that.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("denominator", "numerator", "priceTypeRef")

    /**
     * This adapter is built for the primitive int type and shared by both Int fields;
     * "denominator" only labels Moshi's errors about this lookup.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "denominator")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "priceTypeRef")

    override fun fromJson(reader: JsonReader): PlaceOutcomePriceRequest {
        // Locals start null, so after the loop a null means the key never appeared; explicit JSON
        // nulls are rejected inside the loop.
        var denominator: Int? = null
        var numerator: Int? = null
        var priceTypeRef: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Key order does not matter: for
                // {"numerator":3,"denominator":2,"priceTypeRef":"x"}, numerator lands in branch 1
                // and denominator in branch 0.
                0 ->
                    denominator =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull("denominator", "denominator", reader)

                1 ->
                    numerator =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull("numerator", "numerator", reader)

                2 ->
                    priceTypeRef =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("priceTypeRef", "priceTypeRef", reader)

                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlaceOutcomePriceRequest(
            denominator = denominator ?: throw missingProperty("denominator", "denominator", reader),
            numerator = numerator ?: throw missingProperty("numerator", "numerator", reader),
            priceTypeRef = priceTypeRef ?: throw missingProperty("priceTypeRef", "priceTypeRef", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaceOutcomePriceRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("denominator")
        intAdapter.toJson(writer, value_.denominator)
        writer.name("numerator")
        intAdapter.toJson(writer, value_.numerator)
        writer.name("priceTypeRef")
        stringAdapter.toJson(writer, value_.priceTypeRef)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PlaceTelveFenPriceRequest").append(')')
    }
}
