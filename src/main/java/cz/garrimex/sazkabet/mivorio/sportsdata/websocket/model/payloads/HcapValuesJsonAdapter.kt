/*
 * Reads and writes HcapValues as a JSON object with keys A and H, using one String adapter for
 * both. Neither key is required and a JSON null is accepted, so an empty object {} yields a and h
 * both null. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.websocket.model.payloads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HcapValuesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HcapValues>() {
  private val options: JsonReader.Options = JsonReader.Options.of("A", "H")

  /**
   * Both fields are String, so this single adapter serves A and H alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "a")

  public override fun fromJson(reader: JsonReader): HcapValues {
    var a: String? = null
    var h: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so a JSON null or a missing key leaves the field null.
        0 -> a = stringAdapter.fromJson(reader)
        1 -> h = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key's value is skipped along with the name, which keeps the reader aligned
          // on the next key.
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
   * The object can be nullable but the value passed in cannot; nullSafe covers the null case.
   */
  public override fun toJson(writer: JsonWriter, value: HcapValues?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("A")
    stringAdapter.toJson(writer, value.a)
    writer.name("H")
    stringAdapter.toJson(writer, value.h)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("HcapValues").append(')') }
}
