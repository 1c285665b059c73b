/*
 * Converts between a JSON object and Data, mapping key X to ratioTie and keys 1 and 2 to ratio1
 * and ratio2. fromJson collects each field in a nullable local while keys arrive in any order, and
 * builds Data only after endObject, so a missing key fails once the whole object is read. toJson
 * writes the keys back in the fixed order X, 1, 2.
 */
package cz.garrimex.sazkabet.generalapi.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("X",
      "1",
      "2")

  /**
   * One Double adapter serves all three fields even though it is requested under the name
   * ratioTie.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "ratioTie")

  override fun fromJson(reader: JsonReader): Data {
    var ratioTie: Double? = null
    var ratio1: Double? = null
    var ratio2: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, while a repeated key simply overwrites the earlier
        // value.
        0 -> ratioTie = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ratioTie", "X", reader)
        1 -> ratio1 = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ratio1", "1", reader)
        2 -> ratio2 = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ratio2", "2", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Data(
        ratioTie = ratioTie ?: throw Util.missingProperty("ratioTie", "X", reader),
        ratio1 = ratio1 ?: throw Util.missingProperty("ratio1", "1", reader),
        ratio2 = ratio2 ?: throw Util.missingProperty("ratio2", "2", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("X")
    doubleAdapter.toJson(writer, value_.ratioTie)
    writer.name("1")
    doubleAdapter.toJson(writer, value_.ratio1)
    writer.name("2")
    doubleAdapter.toJson(writer, value_.ratio2)
    writer.endObject()
  }

  /**
   * Capacity 26 is the exact length: 21 for the prefix, 4 for Data, 1 for the parenthesis.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Data").append(')') }
}
