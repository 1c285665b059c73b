/*
 * Converts HandicapPayload to and from JSON. It reads the nested object under hcap_values through
 * whatever adapter Moshi supplies for HcapValues, and reads raw_hcap as a plain string. Keys may
 * come in any order and unknown keys are skipped. Both fields must be present and non-null.
 */
package cz.garrimex.sazkabet.mivorio.websocket.model.payloads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HandicapPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<HandicapPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hcap_values", "raw_hcap")

  /**
   * The nested object is decoded through the HcapValues adapter that the Moshi instance provides,
   * not inline here.
   */
  private val hcapValuesAdapter: JsonAdapter<HcapValues> = moshi.adapter(HcapValues::class.java, emptySet(), "hcapValues")

  private val rawHcapAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rawHcap")

  override fun fromJson(reader: JsonReader): HandicapPayload {
    reader.beginObject()
    var hcapValues: HcapValues? = null
    var rawHcap: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key fails at once with unexpectedNull instead of waiting for the
        // final check.
        0 -> hcapValues = hcapValuesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hcapValues", "hcap_values", reader)
        1 -> rawHcap = rawHcapAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("rawHcap", "raw_hcap", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key never appeared, missingProperty is thrown. An empty object {} fails on
    // hcap_values first.
    return HandicapPayload(
        hcapValues = hcapValues ?: throw Util.missingProperty("hcapValues", "hcap_values", reader),
        rawHcap = rawHcap ?: throw Util.missingProperty("rawHcap", "raw_hcap", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HandicapPayload?) {
    // A null payload is rejected; wrap the adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hcap_values")
    hcapValuesAdapter.toJson(writer, value_.hcapValues)
    writer.name("raw_hcap")
    rawHcapAdapter.toJson(writer, value_.rawHcap)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HandicapPayload").append(')') }
}
