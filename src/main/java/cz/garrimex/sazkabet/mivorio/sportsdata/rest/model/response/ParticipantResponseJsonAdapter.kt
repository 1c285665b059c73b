/*
 * Converts a JSON object to a ParticipantResponse and back in a read-then-validate flow. Keys are
 * matched by index into options, unknown keys are skipped, and all three fields are required.
 * toJson writes id, name and roleCode in that order.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ParticipantResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParticipantResponse>() {
  /**
   * selectName returns indices 0, 1 and 2 in this order, and fromJson's branches depend on them,
   * so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "roleCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * The accepted roleCode values are whatever the adapter Moshi supplies for TeamResponse.Side
   * maps.
   */
  private val roleCodeAdapter: JsonAdapter<TeamResponse.Side> =
      moshi.adapter(TeamResponse.Side::class.java, emptySet(), "roleCode")

  /**
   * 41 is the length of "GeneratedJsonAdapter(ParticipantResponse)": 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ParticipantResponse").append(')') }

  override fun fromJson(reader: JsonReader): ParticipantResponse {
    // These nulls mark keys not yet seen; a duplicate key overwrites the earlier value.
    var id: String? = null
    var name: String? = null
    var roleCode: TeamResponse.Side? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails immediately via unexpectedNull, unlike a missing key, which is caught
        // after endObject.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> roleCode = roleCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleCode",
            "roleCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are reported only once the object is fully read. For example,
    // {"id":"1","name":"A"} is consumed and then fails on roleCode.
    return ParticipantResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        roleCode = roleCode ?: throw Util.missingProperty("roleCode", "roleCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ParticipantResponse?) {
    // Writing a null participant throws unless the adapter is wrapped with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("roleCode")
    roleCodeAdapter.toJson(writer, value.roleCode)
    writer.endObject()
  }
}
