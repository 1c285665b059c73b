/*
 * Converts UserCategoryResponse to and from a JSON object with the keys betToday, slug and
 * userStatus. Each key has its own nested adapter taken from Moshi, and fromJson dispatches on the
 * index of the matched name. Only slug is mandatory: a null slug throws at once and a missing one
 * throws after the object closes, while the two optional fields pass any null through unchanged.
 * toJson writes all three keys in declaration order.
 */
package cz.garrimex.sazkabet.marathonofbets.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import status.UserStatus

public class UserCategoryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserCategoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("betToday", "slug", "userStatus")

  /**
   * javaObjectType requests the boxed Boolean adapter, which accepts JSON null, matching the
   * nullable betToday property.
   */
  private val betTodayAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "betToday")

  private val slugAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slug")

  private val userStatusAdapter: JsonAdapter<UserStatus?> = moshi.adapter(UserStatus::class.java,
      emptySet(), "userStatus")

  public override fun fromJson(reader: JsonReader): UserCategoryResponse {
    var betToday: Boolean? = null
    var slug: String? = null
    var userStatus: UserStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // There is no null check here: an explicit null leaves betToday null, the same as an
          // absent key.
          betToday = betTodayAdapter.fromJson(reader)
        }
        1 -> {
          slug = slugAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug", reader)
        }
        2 -> {
          // Stored as read with no null check, because userStatus is optional in the model.
          userStatus = userStatusAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only slug is enforced. For example, {"slug":"x"} yields betToday = null and userStatus =
    // null, while {"betToday":true} throws missingProperty for slug.
    return UserCategoryResponse(
        betToday = betToday,
        slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
        userStatus = userStatus
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserCategoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null optional values are still passed to the writer after their name; whether a "name": null
    // pair appears in the output depends on the writer's serializeNulls setting.
    writer.name("betToday")
    betTodayAdapter.toJson(writer, value_.betToday)
    writer.name("slug")
    slugAdapter.toJson(writer, value_.slug)
    writer.name("userStatus")
    userStatusAdapter.toJson(writer, value_.userStatus)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UserCategoryResponse").append(')') }
}
