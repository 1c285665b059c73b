/*
 * Turns ParticipantResponse into JSON and back through Moshi. fromJson collects the three keys
 * into nullable locals, matched by their index in options. It rejects an explicit JSON null at
 * once and a missing key when building the object. toJson writes id, name and roleCode in that
 * order. One String adapter serves both id and name.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * CAUTION: This file is auto generated. Any changes to this file will be lost on next generation.
 */
class ParticipantResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParticipantResponse>() {
  /**
   * Indices 0 to 2 here match the when branches in fromJson. Reordering these names means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "roleCode")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * roleCode is decoded into TeamResponse.Side by whatever adapter Moshi supplies for that type.
   */
  private val roleCodeAdapter: JsonAdapter<TeamResponse.Side> =
      moshi.adapter(TeamResponse.Side::class.java, emptySet(), "roleCode")

  /**
   * The capacity of 41 is the exact result length: 21 for "GeneratedJsonAdapter(", 19 for
   * "ParticipantResponse" and 1 for ")".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ParticipantResponse").append(')')
     }

  override fun fromJson(reader: JsonReader): ParticipantResponse {
    var id: String? = null
    var name: String? = null
    var roleCode: TeamResponse.Side? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          if (id == null) {
            throw unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          // name reuses the String adapter built for id. Its null check makes an explicit JSON
          // null fail.
          name = idAdapter.fromJson(reader)
          if (name == null) {
            throw unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          roleCode = roleCodeAdapter.fromJson(reader)
          if (roleCode == null) {
            throw unexpectedNull("roleCode", "roleCode", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key's value is skipped too, so the reader stays positioned on the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id, name or roleCode throws missingProperty here. A duplicated key keeps its last
    // value.
    return ParticipantResponse(
        id= id ?: throw missingProperty("id", "id", reader),
        name= name ?: throw missingProperty("name", "name", reader),
        roleCode= roleCode ?: throw missingProperty("roleCode", "roleCode", reader)
    )
  }

  override fun toJson(writer:
      JsonWriter, value_: ParticipantResponse?) {
    // A null value is rejected rather than written. Wrap the adapter with nullSafe to allow null
    // output.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    idAdapter.toJson(writer, value_.name)
    writer.name("roleCode")
    roleCodeAdapter.toJson(writer, value_.roleCode)
    writer.endObject()
  }
}
