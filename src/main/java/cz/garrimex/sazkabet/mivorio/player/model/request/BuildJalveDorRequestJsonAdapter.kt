/*
 * Converts BuildJalveDorRequest to and from a JSON object whose only field is "legs", an array
 * handed to the list adapter Moshi supplies. fromJson scans names, skips unknown ones, and insists
 * that "legs" is present and not null; toJson writes the same single field back.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BuildJalveDorRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BuildJalveDorRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("legs")

  /**
   * Built from List<BuildJalveDorLegRequest>, so each leg is parsed by whatever adapter Moshi
   * resolves for that element type.
   */
  private val legsAdapter: JsonAdapter<List<BuildJalveDorLegRequest>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      BuildJalveDorLegRequest::class.java), emptySet(), "legs")

  public override fun fromJson(reader: JsonReader): BuildJalveDorRequest {
    var legs: List<BuildJalveDorLegRequest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> legs =
            legsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legs", "legs", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BuildJalveDorRequest(
        legs = legs ?: throw Util.missingProperty("legs", "legs", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BuildJalveDorRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("legs")
    legsAdapter.toJson(writer, value_.legs)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BuildJalveDorRequest").append(')')
  }
}
