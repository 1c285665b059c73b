/*
 * Converts UserResponse to and from a JSON object whose only known key is categories, a list
 * decoded by the UserCategoryResponse adapter. Unlike the other adapters here, it has no required
 * property: an absent key or an explicit null both give a null list, so reading never fails for a
 * missing field. Other keys are skipped.
 */
package cz.garrimex.sazkabet.marathonofbets.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class UserResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categories")

  /**
   * The adapter is typed as nullable because the property allows null and fromJson stores its
   * result without a check.
   */
  private val categoriesAdapter: JsonAdapter<List<UserCategoryResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserCategoryResponse::class.java),
      emptySet(), "categories")

  public override fun fromJson(reader: JsonReader): UserResponse {
    var categories: List<UserCategoryResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A later categories key replaces the earlier one; null from the adapter is stored as
          // is.
          categories = categoriesAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} is valid input and gives UserResponse(categories = null).
    return UserResponse(
        categories = categories
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    // A null list is written under the categories name like any other value, so it follows the
    // writer's null-serialization setting.
    categoriesAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserResponse").append(')') }
}
