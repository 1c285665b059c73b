/*
 * Converts HcapValues to and from a JSON object with the keys "A" and "H". One nullable String
 * adapter serves both keys. Neither field is required, so an empty object gives HcapValues(null,
 * null).
 */
package cz.garrimex.sazkabet.sgd.sportsdata.websock.data.payloads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HcapValuesJsonAdapter(moshi: Moshi) : JsonAdapter<HcapValues>() {

  private val options: JsonReader.Options = JsonReader.Options.of("A", "H")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "a")

  override fun fromJson(reader: JsonReader): HcapValues {
    var a: String? = null
    var h: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and an absent key both leave the field null. No unexpectedNull or
        // missingProperty check is made.
        0 -> a = stringAdapter.fromJson(reader)
        1 -> h = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HcapValues(
        a = a,
        h = h
    )
  }

  /**
   * Both keys are always passed to the writer, even when their values are null.
   */
  override fun toJson(writer: JsonWriter, value_: HcapValues?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("A")
    stringAdapter.toJson(writer, value_.a)
    writer.name("H")
    stringAdapter.toJson(writer, value_.h)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("HcapValues").append(')')
  }
}
