/*
 * Converts PlayerParticipatesResponse to and from a one-key JSON object {"participates":
 * true|false}. fromJson reads through the object, keeps the last participates value it sees and
 * ignores other keys; it fails if the key is absent or its value cannot be read as a boolean.
 * toJson always writes that single key.
 */
package cz.garrimex.sazkabet.marathonofbets.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PlayerParticipatesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayerParticipatesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("participates")

  /**
   * Boolean::class.java resolves to the primitive boolean type, unlike the javaObjectType lookup
   * used for the nullable betToday flag in UserCategoryResponseJsonAdapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "participates")

  public override fun fromJson(reader: JsonReader): PlayerParticipatesResponse {
    // The boxed local starts as null so that "never seen" can be told apart from false when the
    // object closes.
    var participates: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          participates = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participates",
              "participates", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"other":1} leaves participates null here and throws missingProperty, whereas
    // {"participates":false} yields false.
    return PlayerParticipatesResponse(
        participates = participates ?: throw Util.missingProperty("participates", "participates",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PlayerParticipatesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("participates")
    booleanAdapter.toJson(writer, value_.participates)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PlayerParticipatesResponse").append(')') }
}
