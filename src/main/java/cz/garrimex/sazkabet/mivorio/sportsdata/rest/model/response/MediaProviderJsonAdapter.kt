/*
 * Reads and writes a MediaProvider as a JSON object with the keys id, name and mediaType. It
 * follows the same pattern as the market adapter: values are gathered per key, unknown keys are
 * skipped, and the object is built only after the closing brace.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.betting3.MediaProviderType as MediaType

class MediaProviderJsonAdapter(moshi: Moshi) : JsonAdapter<MediaProvider>() {
  /**
   * Indexes 0, 1 and 2 here match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "mediaType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val mediaTypeAdapter: JsonAdapter<MediaType> = moshi.adapter(MediaType::class.java,
      emptySet(), "mediaType")

  override fun toString(): String = "GeneratedJsonAdapter(MediaProvider)"

  override fun fromJson(reader: JsonReader): MediaProvider {
    var id: String? = null
    var name: String? = null
    var mediaType: MediaType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // All three keys are required: a null value throws at once at that key, and a key that never
      // appears throws missingProperty after endObject.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> mediaType = mediaTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaType",
            "mediaType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MediaProvider(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        mediaType = mediaType ?: throw Util.missingProperty("mediaType", "mediaType", reader)
    )
  }

  /**
   * Writes the keys in the order id, name, mediaType; a null MediaProvider throws instead of
   * writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: MediaProvider?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("mediaType")
    mediaTypeAdapter.toJson(writer, value_.mediaType)
    writer.endObject()
  }
}
