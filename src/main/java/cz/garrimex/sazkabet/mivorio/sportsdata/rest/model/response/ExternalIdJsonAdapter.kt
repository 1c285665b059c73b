/*
 * Converts ExternalId values to and from a two-key JSON object with "id" and "provider". The
 * provider is handled by whatever adapter Moshi supplies for the ExternalProvider type. fromJson
 * gathers both keys in any order, skips unknown ones and builds the value only after the closing
 * brace. Both keys are required, so a null value fails at once and a missing key fails at
 * construction. toJson always writes id before provider.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.betting3.ExternalIdProvider as ExternalProvider
import com.squareup.moshi.internal.Util

class ExternalIdJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalId>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "provider")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val providerAdapter: JsonAdapter<ExternalProvider> =
      moshi.adapter(ExternalProvider::class.java, emptySet(), "provider")

  override fun fromJson(reader: JsonReader): ExternalId {
    var id: String? = null
    var provider: ExternalProvider? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> provider =
          providerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider", "provider",
              reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"id":"7"} alone fails here with a missing provider property, since id is
    // checked first and passes.
    return ExternalId(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        provider = provider ?: throw Util.missingProperty("provider", "provider", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExternalId?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("provider")
    providerAdapter.toJson(writer, value_.provider)
    writer.endObject()
  }

  /**
   * 32 is the length of "GeneratedJsonAdapter(ExternalId)": 21 + 10 + 1.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ExternalId").append(')')
    }
}
