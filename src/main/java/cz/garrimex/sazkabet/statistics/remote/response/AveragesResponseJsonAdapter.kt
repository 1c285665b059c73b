/*
 * Converts between AveragesResponse and a JSON object with "away" and "home" keys. fromJson walks
 * the object once, stores each known key's value in a local and skips unknown keys. It builds the
 * result only after the whole object is consumed, so a missing key fails at the end, while an
 * explicit null fails as soon as it is read. toJson always writes both keys in a fixed order, away
 * first, through the one shared side adapter.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AveragesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AveragesResponse>() {
  /**
   * Index order matters: selectName returns 0 for "away", 1 for "home" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("away", "home")

  private val sideResponseAdapter: JsonAdapter<AveragesSideResponse> = moshi.adapter(AveragesSideResponse::class.java,
      emptySet(), "away")

  override fun fromJson(reader: JsonReader): AveragesResponse {
    var away: AveragesSideResponse? = null
    var home: AveragesSideResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> away = sideResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("away", "away",
            reader)
        1 -> home = sideResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("home", "home",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AveragesResponse(
        away = away ?: throw Util.missingProperty("away", "away", reader),
        home = home ?: throw Util.missingProperty("home", "home", reader)
    )
  }


  override fun toJson(writer: JsonWriter, value_: AveragesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("away")
    sideResponseAdapter.toJson(writer, value_.away)
    writer.name("home")
    sideResponseAdapter.toJson(writer, value_.home)
    writer.endObject()

  }


  public override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("AveragesResponse").append(')')
  }




}
