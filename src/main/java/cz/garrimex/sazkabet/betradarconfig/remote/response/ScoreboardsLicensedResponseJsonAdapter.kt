/*
 * Moshi adapter that turns a JSON object into a ScoreboardsLicensedResponse and back. fromJson
 * walks the object's keys, reads "sports" through a nested list-of-strings adapter and skips every
 * other key. It then builds the response, and fails if "sports" was null or missing. toJson writes
 * a single "sports" key through the same nested adapter.
 */
package cz.garrimex.sazkabet.betradarconfig.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * class ScoreboardsLicensedResponseJsonAdapter(
 *   moshi: Moshi
 * ) : JsonAdapter<ScoreboardsLicensedResponse>() {
 *   private val options: JsonReader.Options
 *   private val sportsAdapter: JsonAdapter<List<String>>
 *   override fun toString(): String
 *   override fun fromJson(reader: JsonReader): ScoreboardsLicensedResponse
 *   override fun toJson(writer: JsonWriter, `value`: ScoreboardsLicensedResponse?): Unit
 * }
 * ```
 */
class ScoreboardsLicensedResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScoreboardsLicensedResponse>() {
  /**
   * The capacity of 49 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 27 for
   * the class name and 1 for ')'.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ScoreboardsLicensedResponse").append(')')
  }


  /**
   * selectName returns 0 for "sports" and -1 for any other key, which drives the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sports")

  /**
   * The last argument is the property name, used only in error messages from the nested adapter.
   */
  private val sportsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "sports")

  public override fun fromJson(reader: JsonReader): ScoreboardsLicensedResponse {
    // A null here after the loop means the key never appeared. If the key repeats, the last value
    // wins.
    var sports: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "sports" fails at once rather than being treated as absent.
        0 -> sports = sportsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sports", "sports",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value must both be skipped so the reader stays positioned on the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws, because the response type does not allow a null list.
    return ScoreboardsLicensedResponse(
        sports = sports ?: throw Util.missingProperty("sports", "sports", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: ScoreboardsLicensedResponse?) {
    if (value == null) {
      // A plain null cannot be written. Callers that need null output must wrap the adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sports")
    sportsAdapter.toJson(writer, value.sports)
    writer.endObject()
  }
}
