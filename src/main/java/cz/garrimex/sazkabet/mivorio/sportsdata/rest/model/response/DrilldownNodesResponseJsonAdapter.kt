/*
 * Decodes the outer envelope object. It passes the value of its data key to the
 * DrilldownNodesDataResponse adapter from Moshi and skips any other key. Decoding fails if data is
 * absent or null, so a successful result always carries a node list.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DrilldownNodesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DrilldownNodesResponse>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<DrilldownNodesDataResponse> =
      moshi.adapter(DrilldownNodesDataResponse::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(DrilldownNodesResponse)"

  override fun fromJson(reader: JsonReader): DrilldownNodesResponse {
    var data: DrilldownNodesDataResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under data throws here, while a missing key is caught after the loop
        // instead.
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DrilldownNodesResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Writes only the data key. A null envelope throws instead of producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: DrilldownNodesResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
