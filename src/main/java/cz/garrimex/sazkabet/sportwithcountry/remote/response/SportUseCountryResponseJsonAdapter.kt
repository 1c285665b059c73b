/*
 * Converts between JSON objects and SportUseCountryResponse, handling only the sports field.
 * Reading walks the object's names and passes the sports value to a list-of-strings adapter that
 * Moshi supplies at construction. Any other name is skipped along with its value. Writing emits
 * one object containing the sports array, and it rejects a null response instead of writing JSON
 * null.
 */
package cz.garrimex.sazkabet.sportwithcountry.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SportUseCountryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SportUseCountryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sports")

  private val listAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "sports")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SportUseCountryResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): SportUseCountryResponse {
    var sports: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for sports and -1 for any other name, so unknown keys are skipped
      // rather than failing the parse.
      when (reader.selectName(options)) {
        0 -> {
          sports = listAdapter.fromJson(reader)
          if (sports == null) {
            // An explicit JSON null for sports fails here, while a missing key is caught only
            // after endObject.
            throw Util.unexpectedNull("sports", "sports", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SportUseCountryResponse(
        sports = sports ?: throw Util.missingProperty("sports", "sports", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: SportUseCountryResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sports")
    listAdapter.toJson(writer, `value`.sports)
    writer.endObject()
  }
}
