/*
 * Reads and writes CompetitionResponse JSON for Moshi. fromJson matches each key against the
 * options table by index and passes the value to a per-type adapter. It builds the object only
 * after the whole JSON object has been consumed. toJson writes all five keys in a fixed order.
 */
package cz.garrimex.sazkabet.competitions.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate
import status.LoginState
import status.ProductType

internal class CompetitionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CompetitionResponse>() {
  /**
   * The order of these names fixes the indices 0 to 4 that selectName returns in fromJson, so
   * reordering them would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "end_at", "name",
      "webview_slug", "user_state")

  private val categoryAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java,
      emptySet(), "category")

  private val endAtAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "endAt")

  /**
   * This one String adapter serves both name and webview_slug.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val userStateAdapter: JsonAdapter<LoginState> = moshi.adapter(LoginState::class.java,
      emptySet(), "userState")

  override fun fromJson(reader: JsonReader): CompetitionResponse {
    // Each local starts as null, so a null after the loop means that key never appeared. If a key
    // repeats, the last value wins.
    var category: ProductType? = null
    var endAt: LocalDate? = null
    var name: String? = null
    var webviewSlug: String? = null
    var userState: LoginState? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws here at once, while a key that is
        // missing entirely is reported only after endObject.
        0 -> category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        1 -> endAt = endAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endAt", "end_at",
            reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> webviewSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webviewSlug",
            "webview_slug", reader)
        // user_state may be null, so neither a null value nor an absent key throws.
        4 -> userState = userStateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped along with their values, so extra fields in the response are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with category, end_at and name but no webview_slug reaches this point
    // and throws missingProperty for webviewSlug.
    return CompetitionResponse(
        category = category ?: throw Util.missingProperty("category", "category", reader),
        endAt = endAt ?: throw Util.missingProperty("endAt", "end_at", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        webviewSlug = webviewSlug ?: throw Util.missingProperty("webviewSlug", "webview_slug",
            reader),
        userState = userState
    )
  }

  override fun toJson(writer: JsonWriter, value: CompetitionResponse?) {
    if (value == null) {
      // Unlike fromJson, this adapter does not accept null and needs a nullSafe wrapper for
      // nullable values.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    categoryAdapter.toJson(writer, value.category)
    writer.name("end_at")
    endAtAdapter.toJson(writer, value.endAt)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("webview_slug")
    stringAdapter.toJson(writer, value.webviewSlug)
    writer.name("user_state")
    // Whether a null userState appears in the output depends on the writer's serializeNulls
    // setting.
    userStateAdapter.toJson(writer, value.userState)
    writer.endObject()
  }

  /**
   * The capacity 41 matches the length of "GeneratedJsonAdapter(CompetitionResponse)", which is 21
   * plus 19 plus 1 characters.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("CompetitionResponse").append(')')
  }
}
