/*
 * Converts HcapValues to and from a JSON object with keys "A" and "H". Both properties are
 * nullable, so this adapter has no null or missing-key checks. An empty object {} yields both
 * values null, and unknown keys are skipped.
 */
package cz.garrimex.sazkabet.mivorio.websocket.model.payloads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HcapValuesJsonAdapter(moshi: Moshi) : JsonAdapter<HcapValues>() {
  private val options: JsonReader.Options = JsonReader.Options.of("A", "H")

  /**
   * One shared string adapter reads both keys; the "a" label only names the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "a")

  override
      fun fromJson(reader: JsonReader): HcapValues {
    reader.beginObject()
    var a: kotlin.String? = null
    var h: kotlin.String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value is accepted and stored as is, and a repeated key overwrites the earlier
        // value.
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
    // Keys that never appeared stay null, which the nullable constructor parameters allow.
    return HcapValues(
        a = a,
        h = h
    )
  }

  override fun toJson(writer: JsonWriter, value_: HcapValues?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("A")
    // Null values are passed straight to the string adapter, so both names are always written.
    stringAdapter.toJson(writer, value_.a)
    writer.name("H")
    stringAdapter.toJson(writer, value_.h)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("HcapValues").append(')') }
}
