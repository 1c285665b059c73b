/*
 * Maps DrilldownNodesDataResponse to and from a JSON object whose single key, drilldownNodes,
 * holds the node array. fromJson reports a missing key and an explicit null differently but fails
 * on both, so a returned object always has a list. toJson writes the list back under the same key.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class DrilldownNodesDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DrilldownNodesDataResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("drilldownNodes")

  private val listOfDrilldownNodeResponseAdapter:
      JsonAdapter<List<DrilldownNodeResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      DrilldownNodeResponse::class.java), emptySet(), "drilldownNodes")

  override fun toString(): String = "GeneratedJsonAdapter(DrilldownNodesDataResponse)"

  override fun fromJson(reader: JsonReader): DrilldownNodesDataResponse {
    var drilldownNodes: List<DrilldownNodeResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once through unexpectedNull, before the rest of the object is
        // read.
        0 -> drilldownNodes = listOfDrilldownNodeResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drilldownNodes", "drilldownNodes", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // drilldownNodes is still null here only when the key never appeared, and that case is
    // reported as a missing property.
    return DrilldownNodesDataResponse(
        drilldownNodes = drilldownNodes ?: throw Util.missingProperty("drilldownNodes", "drilldownNodes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DrilldownNodesDataResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("drilldownNodes")
    listOfDrilldownNodeResponseAdapter.toJson(writer, value_.drilldownNodes)
    writer.endObject()
  }
}
