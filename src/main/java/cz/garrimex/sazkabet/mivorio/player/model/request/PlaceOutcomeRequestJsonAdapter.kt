/*
 * Converts PlaceOutcomeRequest to and from a JSON object holding an id string and a prices array.
 * fromJson gathers both keys in any order, skipping unknown ones, and fails if either key is
 * absent or null. toJson writes id, then prices.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlaceOutcomeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaceOutcomeRequest>() {
    /**
     * Positions in this list are the 0 and 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "prices"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
          emptySet(), "id")

    /**
     * List adapter built from the element type, so each entry goes through the
     * PlaceOutcomePriceRequest adapter.
     */
    private val pricesAdapter: JsonAdapter<List<PlaceOutcomePriceRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PlaceOutcomePriceRequest::class.java), emptySet(), "prices")

    override fun toString(): String {
      return "GeneratedJsonAdapter(PlaceTelveFenRequest)"
    }

    override fun fromJson(reader: JsonReader): PlaceOutcomeRequest {
      var _reader: JsonReader = reader
      _reader.beginObject()
      var id: String? = null
      var prices: List<PlaceOutcomePriceRequest>? = null
      while (_reader.hasNext()) {
        when (_reader.selectName(options)) {
          0 -> id = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("id", "id", _reader)
          // An empty prices array passes; only a missing or null value fails.
          1 -> prices = pricesAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("prices", "prices", _reader)
          -1 -> {
            // Unknown name, skip it.
            _reader.skipName()
            _reader.skipValue()
          }
        }
      }
      _reader.endObject()
      // id is checked before prices, so an empty object {} reports id as missing.
      return PlaceOutcomeRequest(id ?: throw Util.missingProperty("id", "id",
          _reader), prices ?: throw Util.missingProperty("prices", "prices", _reader))
    }

    /**
     * A null value is refused here rather than written as JSON null.
     */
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
}
