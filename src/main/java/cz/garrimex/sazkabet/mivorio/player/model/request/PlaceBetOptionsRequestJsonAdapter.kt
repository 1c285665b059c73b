/*
 * Converts PlaceBetOptionsRequest to and from JSON through Moshi's streaming API. fromJson reads
 * keys in any order into nullable locals and constructs the object after endObject. It fails with
 * an error naming the field when a value is null or a key is absent. The JSON form of
 * VisibilityScope is left to whatever adapter Moshi resolves for that type, and toJson writes both
 * fields in a fixed order.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.settings2.VisibilityScope

class PlaceBetOptionsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaceBetOptionsRequest>() {
    /**
     * The branch numbers in fromJson follow this key order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
      "priceChangeBehaviour",
      "winPlaceOverride"
    )

    private val priceChangeBehaviourAdapter: JsonAdapter<VisibilityScope> =
      moshi.adapter(VisibilityScope::class.java, emptySet(), "priceChangeBehaviour")

    private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "winPlaceOverride")

    override fun toString(): String {
      return "GeneratedJsonAdapter(PlaceBetOptionsRequest)"
    }

    override fun fromJson(reader: JsonReader): PlaceBetOptionsRequest {
      var _reader: JsonReader = reader
      _reader.beginObject()
      var priceChangeBehaviour: VisibilityScope? = null
      var winPlaceOverride: String? = null
      while (_reader.hasNext()) {
        when (_reader.selectName(options)) {
          // An explicit null, or any null returned by the VisibilityScope adapter, throws
          // immediately.
          0 -> priceChangeBehaviour = priceChangeBehaviourAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("priceChangeBehaviour", "priceChangeBehaviour", _reader)
          1 -> winPlaceOverride = stringAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("winPlaceOverride", "winPlaceOverride", _reader)
          -1 -> {
            // Unknown name, skip it.
            _reader.skipName()
            // An unrecognised key is skipped along with its value instead of failing the read.
            _reader.skipValue()
          }
        }
      }
      _reader.endObject()
      // If a key is repeated, its last value is kept; a key that never appeared throws here.
      return PlaceBetOptionsRequest(priceChangeBehaviour ?: throw
          Util.missingProperty("priceChangeBehaviour", "priceChangeBehaviour",
          _reader), winPlaceOverride ?:
          throw Util.missingProperty("winPlaceOverride", "winPlaceOverride", _reader))
    }

    override fun toJson(writer: JsonWriter, value_: PlaceBetOptionsRequest?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("priceChangeBehaviour")
      priceChangeBehaviourAdapter.toJson(writer, value_.priceChangeBehaviour)
      writer.name("winPlaceOverride")
      stringAdapter.toJson(writer, value_.winPlaceOverride)
      writer.endObject()
    }
}
