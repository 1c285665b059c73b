/*
 * Converts a Contest to and from a JSON object whose only known key, categories, holds a list that
 * is decoded element by element by the CompetitionCategoryResponse adapter. Reading skips every
 * other key, rejects an explicit null, and throws once the object closes if categories never
 * appeared. Writing always emits the single categories key.
 */
package cz.garrimex.sazkabet.marathonofbets.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ContestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Contest>() {
  /**
   * Index 0 of this one-name table is the only case that fromJson handles apart from the -1 skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categories")

  private val categoriesAdapter: JsonAdapter<List<CompetitionCategoryResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CompetitionCategoryResponse::class.java), emptySet(), "categories")

  public override fun fromJson(reader: JsonReader): Contest {
    var categories: List<CompetitionCategoryResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          categories = categoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories",
              "categories", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array is accepted and gives an empty list; only an absent or null categories value
    // fails the read.
    return Contest(
        categories = categories ?: throw Util.missingProperty("categories", "categories", reader)
    )
  }

  /**
   * The whole list is handed to the list adapter, so the element order of the Contest is kept in
   * the output.
   */
  public override fun toJson(writer: JsonWriter, value_: Contest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    categoriesAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }

  public override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(").append("Contest").append(')') }
}
