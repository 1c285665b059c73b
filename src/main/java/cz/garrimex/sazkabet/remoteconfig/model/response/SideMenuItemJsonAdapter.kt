/*
 * Converts a SideMenuItem to and from a JSON object with Moshi. fromJson walks the object's keys
 * in whatever order they arrive, matches each against the options table and stores the value in a
 * nullable local, then builds the item once the object is closed. deeplink, iconUrl and title
 * share one nullable string adapter, so each may be null or absent. type must be present and
 * non-null. toJson writes all four names in a fixed order.
 */
package cz.garrimex.sazkabet.remoteconfig.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.filter.ListItemType
import java.io.IOException

class SideMenuItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SideMenuItem>() {
  /**
   * The position of each name here is the index that selectName returns, so it must stay in step
   * with the when branches in fromJson.
   */
  private val options: Options = Options.of("deeplink", "iconUrl", "title", "type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "deeplink")

  private val typeAdapter: JsonAdapter<ListItemType> =
      moshi.adapter(ListItemType::class.java, emptySet(), "type")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SideMenuItem").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): SideMenuItem {
    var deeplink: String? = null
    var iconUrl: String? = null
    var title: String? = null
    var type: ListItemType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deeplink = stringAdapter.fromJson(reader)
        1 -> iconUrl = stringAdapter.fromJson(reader)
        2 -> title = stringAdapter.fromJson(reader)
        // A type key that is present but holds JSON null fails here with unexpectedNull. A missing
        // key is reported separately further down.
        3 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no type key was seen, construction throws missingProperty. The three string fields simply
    // stay null.
    return SideMenuItem(
        deeplink = deeplink,
        iconUrl = iconUrl,
        title = title,
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: SideMenuItem?) {
    // This adapter never writes a bare null; callers with nullable values must use the nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deeplink")
    stringAdapter.toJson(writer, value_.deeplink)
    writer.name("iconUrl")
    stringAdapter.toJson(writer, value_.iconUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
