/*
 * Converts CompetitionForPlayerResponse to and from a JSON object with the keys contest and user.
 * Reading walks the object's names once, matches each name against a fixed option table and passes
 * the value to a nested adapter that was taken from the Moshi instance at construction. Writing
 * emits both keys in a fixed order through the same nested adapters. Both properties are required
 * and non-null: a JSON null for either one throws immediately, and a missing key throws once the
 * object has been fully read.
 */
package cz.garrimex.sazkabet.marathonofbets.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CompetitionForPlayerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompetitionForPlayerResponse>() {
  /**
   * The order of these names sets the indexes that fromJson switches on: selectName returns 0 for
   * contest and 1 for user.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contest", "user")

  private val contestAdapter: JsonAdapter<Contest> = moshi.adapter(Contest::class.java, emptySet(),
      "contest")

  /**
   * Types.newParameterizedType builds the List<UserResponse> type at runtime, so Moshi returns a
   * list adapter that delegates each element to the UserResponse adapter.
   */
  private val userAdapter: JsonAdapter<List<UserResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserResponse::class.java),
      emptySet(), "user")

  public override fun fromJson(reader: JsonReader): CompetitionForPlayerResponse {
    var contest: Contest? = null
    var user: List<UserResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that is not in options gives -1 and is skipped together with its value, so extra
      // fields never fail the read. A repeated known key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          contest = contestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contest", "contest",
              reader)
        }
        1 -> {
          user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after endObject, so the order of keys in the input does not matter;
    // for example, {"user":[]} reaches this point and throws missingProperty for contest.
    return CompetitionForPlayerResponse(
        contest = contest ?: throw Util.missingProperty("contest", "contest", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null; producing null output needs the
   * nullSafe() wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: CompetitionForPlayerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contest")
    contestAdapter.toJson(writer, value_.contest)
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CompetitionForPlayerResponse").append(')') }
}
