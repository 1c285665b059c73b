/*
 * Converts PlaceBetLegsPriceRequest to and from JSON with Moshi's streaming reader and writer.
 * fromJson accepts keys in any order and holds each known field in a nullable local. It builds the
 * instance only after endObject, so a null value or an absent key fails with an error that names
 * the field. toJson writes all four fields in a fixed order, using the BigInteger and String
 * adapters resolved once at construction.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigInteger

class PlaceBetLegsPriceRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaceBetLegsPriceRequest>() {
    /**
     * The positions in this list are the numbers selectName returns, so the when branches in
     * fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
      "denominator",
      "numerator",
      "priceTypeRef",
      "winPlaceRef"
    )

    private val bigIntegerAdapter: JsonAdapter<BigInteger> =
      moshi.adapter(BigInteger::class.java, emptySet(), "denominator")

    private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "priceTypeRef")

    override fun toString(): String {
      return "GeneratedJsonAdapter(PlaceBetLegsPriceRequest)"
    }

    override fun fromJson(reader: JsonReader): PlaceBetLegsPriceRequest {
      var _reader: JsonReader = reader
      _reader.beginObject()
      var denominator: BigInteger? = null
      var numerator: BigInteger? = null
      var priceTypeRef: String? = null
      var winPlaceRef: String? = null
      while (_reader.hasNext()) {
        when (_reader.selectName(options)) {
          // A JSON null for a key that is present throws at once, rather than falling through to
          // the missing-key check below.
          0 -> denominator = bigIntegerAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("denominator", "denominator", _reader)
          1 -> numerator = bigIntegerAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("numerator", "numerator", _reader)
          2 -> priceTypeRef = stringAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("priceTypeRef", "priceTypeRef", _reader)
          3 -> winPlaceRef = stringAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("winPlaceRef", "winPlaceRef", _reader)
          -1 -> {
            // Unknown name, skip it.
            _reader.skipName()
            // An unknown key is discarded along with its whole value, so extra fields in the input
            // do not fail the read.
            _reader.skipValue()
          }
        }
      }
      _reader.endObject()
      // If a key is repeated, the last value wins; any field that never appeared throws here,
      // after the whole object has been consumed.
      return PlaceBetLegsPriceRequest(denominator ?:
          throw Util.missingProperty("denominator", "denominator", _reader), numerator ?:
          throw Util.missingProperty("numerator", "numerator", _reader), priceTypeRef ?:
          throw Util.missingProperty("priceTypeRef", "priceTypeRef", _reader), winPlaceRef ?: 
          throw Util.missingProperty("winPlaceRef", "winPlaceRef", _reader))
    }

    override fun toJson(writer: JsonWriter, value_: PlaceBetLegsPriceRequest?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("denominator")
      bigIntegerAdapter.toJson(writer, value_.denominator)
      writer.name("numerator")
      bigIntegerAdapter.toJson(writer, value_.numerator)
      writer.name("priceTypeRef")
      stringAdapter.toJson(writer, value_.priceTypeRef)
      writer.name("winPlaceRef")
      stringAdapter.toJson(writer, value_.winPlaceRef)
      writer.endObject()
    }
}
