/*
 * Converts between a HandicapPayload and a JSON object with keys hcap_values and raw_hcap. The
 * nested object goes through the HcapValues adapter and the text goes through a String adapter,
 * both taken from the Moshi instance. Reading accepts the keys in any order and skips unknown
 * keys. It builds the payload only after the object closes. Writing always emits hcap_values first
 * and raw_hcap second.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.websocket.model.payloads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class HandicapPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HandicapPayload>() {
  /**
   * The position in this list is what selectName returns, so 0 means hcap_values and 1 means
   * raw_hcap, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hcap_values", "raw_hcap")

  private val hcapValuesAdapter: JsonAdapter<HcapValues> = moshi.adapter(HcapValues::class.java,
      emptySet(), "hcapValues")

  private val rawHcapAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rawHcap")

  public override fun fromJson(reader: JsonReader): HandicapPayload {
    var hcapValues: HcapValues? = null
    var rawHcap: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails here at once rather than counting as absent, and a repeated key
          // overwrites the value read earlier.
          hcapValues = hcapValuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hcapValues",
              "hcap_values", reader)
        }
        1 -> {
          rawHcap = rawHcapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rawHcap",
              "raw_hcap", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, so that the next hasNext call sees the
          // following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key never appeared, its local is still null and this throws, so both keys are
    // required.
    return HandicapPayload(
        hcapValues = hcapValues ?: throw Util.missingProperty("hcapValues", "hcap_values", reader),
        rawHcap = rawHcap ?: throw Util.missingProperty("rawHcap", "raw_hcap", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: HandicapPayload?) {
    // Only a non-null payload can be written, and a null one needs the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hcap_values")
    hcapValuesAdapter.toJson(writer, value.hcapValues)
    writer.name("raw_hcap")
    rawHcapAdapter.toJson(writer, value.rawHcap)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HandicapPayload").append(')') }
}
