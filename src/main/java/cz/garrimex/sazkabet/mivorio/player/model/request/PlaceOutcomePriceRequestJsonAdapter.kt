/*
 * Reads and writes PlaceOutcomePriceRequest as a flat JSON object with the keys denominator,
 * numerator and priceTypeRef. fromJson fills three nullable locals from the keys in whatever order
 * they arrive, then builds the object only if all three were set. toJson writes the keys in a
 * fixed order, denominator first.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaceOutcomePriceRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaceOutcomePriceRequest>() {
    /**
     * Index order here must match the 0, 1 and 2 branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
      "denominator",
      "numerator",
      "priceTypeRef"
    )

    /**
     * One adapter serves both integer fields, though it is requested under the name denominator.
     */
    private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "denominator")

    private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "priceTypeRef")

    override fun toString(): String {
      return "GeneratedJsonAdapter(PlaceTelveFenPriceRequest)"
    }

    override fun fromJson(reader: JsonReader): PlaceOutcomePriceRequest {
      var _reader: JsonReader = reader
      _reader.beginObject()
      var denominator: Int? = null
      var numerator: Int? = null
      var priceTypeRef: String? = null
      // A key that appears twice keeps its later value; for example, {"numerator":3,"numerator":7}
      // leaves numerator at 7.
      while (_reader.hasNext()) {
        when (_reader.selectName(options)) {
          0 -> denominator = intAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("denominator", "denominator", _reader)
          1 -> numerator = intAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("numerator", "numerator", _reader)
          2 -> priceTypeRef = stringAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("priceTypeRef", "priceTypeRef", _reader)
          -1 -> {
            // Unknown name, skip it.
            _reader.skipName()
            _reader.skipValue()
          }
        }
      }
      _reader.endObject()
      // Arguments are checked left to right, so when several keys are absent the error names
      // denominator first.
      return PlaceOutcomePriceRequest(denominator ?:
          throw Util.missingProperty("denominator", "denominator", _reader),
          numerator ?: throw Util.missingProperty("numerator", "numerator", _reader),
          priceTypeRef ?: throw Util.missingProperty("priceTypeRef", "priceTypeRef", _reader))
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
}
