/*
 * Reads and writes TeamResponse as a JSON object with the keys "id", "name" and "side". fromJson
 * collects the values while it walks the keys and builds the object at the end. name and side are
 * required, while id is optional and stays null when its key is missing or its value is null.
 * toJson writes all three keys in a fixed order.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeamResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TeamResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "side")

  /**
   * Typed as String? so that a JSON null for id is accepted instead of thrown.
   */
  private val idAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  /**
   * Moshi's enum adapter matches by constant name, so side must be "HOME" or "AWAY"; any other
   * string fails the parse.
   */
  private val sideAdapter: JsonAdapter<TeamResponse.Side> =
      moshi.adapter<TeamResponse.Side>(TeamResponse.Side::class.java, emptySet(), "side")

  override fun fromJson(reader: JsonReader): TeamResponse {
    var id: String? = null
    var name: String? = null
    var side: TeamResponse.Side? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Unlike the other branches, this one has no null check, so id also needs no
        // missingProperty check below.
        0 -> id = idAdapter.fromJson(reader)
        1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> side = sideAdapter.fromJson(reader) ?: throw Util.unexpectedNull("side", "side",
            reader)
      }
    }
    reader.endObject()
    return TeamResponse(
        id = id,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        side = side ?: throw Util.missingProperty("side", "side", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: TeamResponse?) {
    if (value_ == null) { 
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject() 
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("side")
    sideAdapter.toJson(writer, value_.side)
    writer.endObject() 
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TeamResponse").append(')') 
  }
}
