/*
 * Converts EventCountResponse to and from a two-key JSON object. fromJson collects key and value
 * into nullable locals while scanning, then requires both. A null value throws on the spot, and an
 * absent key throws after endObject. toJson writes key and then value.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EventCountResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventCountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  /**
   * javaPrimitiveType fetches Moshi's int adapter, which reads whole numbers such as 3 but rejects
   * fractional ones such as 3.5.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "value")

  override fun toString(): String = "GeneratedJsonAdapter(EventCountResponse)"

  override fun fromJson(reader: JsonReader): EventCountResponse {
    var key: String? = null
    var value: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"key":"a"} the loop ends with value still null, so construction throws a
    // missing-property error for value. {"key":"a","value":2} yields EventCountResponse("a", 2).
    return EventCountResponse(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventCountResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
