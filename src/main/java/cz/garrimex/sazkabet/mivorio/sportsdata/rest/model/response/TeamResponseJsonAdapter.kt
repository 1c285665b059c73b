/*
 * Converts TeamResponse to and from JSON with one adapter per property. fromJson accepts keys in
 * any order, skips unknown ones and checks nullability only for name and side, so an absent id and
 * a null id give the same result. toJson writes id, name and side in that order.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeamResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TeamResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "side")

  /**
   * Typed as nullable, so a JSON null id is stored without error, unlike name and side.
   */
  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Moshi's enum adapter matches constant names exactly, so "HOME" decodes while "home" or any
   * other string throws.
   */
  private val sideAdapter: JsonAdapter<TeamResponse.Side> = moshi.adapter(TeamResponse.Side::class.java,
      emptySet(), "side")

  public override fun fromJson(reader: JsonReader): TeamResponse {
    var id: String? = null
    var name: String? = null
    var side: TeamResponse.Side? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> side = sideAdapter.fromJson(reader) ?: throw Util.unexpectedNull("side", "side", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TeamResponse(
      id = id,
      name = name ?: throw Util.missingProperty("name", "name", reader),
      side = side ?: throw Util.missingProperty("side", "side", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: TeamResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // Whether a null id appears as "id": null in the output depends on the writer's serializeNulls
    // setting.
    idAdapter.toJson(writer, value.id)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("side")
    sideAdapter.toJson(writer, value.side)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TeamResponse").append(')') }
}
