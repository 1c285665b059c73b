/*
 * Converts HandicapPayload to and from a JSON object with the keys hcap_values and raw_hcap. The
 * nested object is delegated to the HcapValues adapter that Moshi supplies. fromJson collects both
 * fields into nullable locals and checks for them only after endObject, so the object's closing
 * brace is consumed before any missing-property error is raised.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.websock.data.payloads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HandicapPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<HandicapPayload>() {

  private val options: JsonReader.Options = JsonReader.Options.of("hcap_values", "raw_hcap")

  private val hcapValuesAdapter: JsonAdapter<HcapValues> = moshi.adapter(HcapValues::class.java,
      emptySet(), "hcapValues")

  private val rawHcapAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rawHcap")

  override fun fromJson(reader: JsonReader): HandicapPayload {
    var hcapValues: HcapValues? = null
    var rawHcap: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is hcap_values and index 1 is raw_hcap, following the order given to Options.of.
      // Any other key returns -1.
      when (reader.selectName(options)) {
        // A JSON null for either field throws unexpectedNull here. A key that is absent is caught
        // below by missingProperty instead.
        0 -> hcapValues = hcapValuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "hcapValues", "hcap_values", reader)
        1 -> rawHcap = rawHcapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rawHcap",
            "raw_hcap", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required. For example, {"hcap_values":{}} fails here with a missing
    // raw_hcap.
    return HandicapPayload(
        hcapValues = hcapValues ?: throw Util.missingProperty("hcapValues", "hcap_values", reader),
        rawHcap = rawHcap ?: throw Util.missingProperty("rawHcap", "raw_hcap", reader)
    )
  }

  /**
   * Passing a null value throws. Callers that need null output must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: HandicapPayload?) {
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

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("HandicapPayload").append(')')
  }
}
