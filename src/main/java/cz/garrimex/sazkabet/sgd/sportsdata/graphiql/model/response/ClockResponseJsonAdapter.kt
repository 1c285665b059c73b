/*
 * Reads and writes ClockResponse as a JSON object with keys offset, lastUpdate and state. All
 * three Moshi adapters are fetched when this adapter is constructed, so construction fails if
 * Moshi cannot supply one for any of the three types. Parsing fills nullable locals in any key
 * order and skips unknown keys. It checks the two required values after the object ends.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime
import app.betting3.ClockState

class ClockResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClockResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("offset", "lastUpdate", "state")

  private val offsetAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "offset")
  private val lastUpdateAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(),
              "lastUpdate")
  private val stateAdapter: JsonAdapter<ClockState> =
      moshi.adapter(ClockState::class.java, emptySet(), "state")

  override fun toString(): String = "GeneratedJsonAdapter(ClockResponse)"

  override fun fromJson(reader: JsonReader): ClockResponse {
    reader.beginObject()

    // A null local marks a key as not yet seen, which lets required keys be checked once the loop
    // ends.
    var offset: Long? = null
    var lastUpdate: ZonedDateTime? = null
    var state: ClockState? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            offset =
                offsetAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("offset", "offset", reader)
        1 ->
            lastUpdate =
                lastUpdateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "lastUpdate",
                        "lastUpdate", reader)
        // state alone is optional: both a JSON null and an absent key leave it null.
        2 ->
            state = stateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"offset":5000,"state":null} reads fine up to here, then throws a
    // missing-property error for lastUpdate.
    return ClockResponse(
        offset =
            offset
                ?: throw Util.missingProperty("offset", "offset", reader), lastUpdate =
            lastUpdate
                ?: throw Util.missingProperty("lastUpdate", "lastUpdate",
                    reader),
        state = state)
  }

  /**
   * Keys are written in a fixed order, offset, lastUpdate, state, regardless of the order they
   * were read in.
   */
  override fun toJson(writer: JsonWriter, value: ClockResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offset")
    offsetAdapter.toJson(writer, value.offset)
    writer.name("lastUpdate")
    lastUpdateAdapter.toJson(writer, value.lastUpdate)
    writer.name("state")
    stateAdapter.toJson(writer, value.state)
    writer.endObject()
  }
}
