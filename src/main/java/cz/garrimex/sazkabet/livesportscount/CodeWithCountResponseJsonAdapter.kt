/*
 * Converts CodeWithCountResponse to and from a JSON object. It reads both keys in any order, skips
 * unknown keys and rejects null or absent values. fromJson collects the fields into nullable
 * locals and builds the object only after the closing brace. toJson always writes code before
 * count.
 */
package cz.garrimex.sazkabet.livesportscount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CodeWithCountResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CodeWithCountResponse>() {
  /**
   * The indexes match the when branches in fromJson: 0 is code and 1 is count.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "count")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "code")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "count")

  override fun fromJson(reader: JsonReader): CodeWithCountResponse {
    var code: String? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so {"count":1,"count":2} yields count 2.
      when (reader.selectName(options)) {
        0 -> {
            code = stringAdapter.fromJson(reader)
            if (code == null) throw Util.unexpectedNull("code", "code", reader)
        }
        1 -> {
            count = intAdapter.fromJson(reader)
            if (count == null) throw Util.unexpectedNull("count", "count", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the key and skipValue the whole value, nested
          // or not, which keeps the reader aligned for the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CodeWithCountResponse(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CodeWithCountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("CodeWithCountResponse").append(')')
  }
}
