/*
 * Reads and writes MediaProvider objects with Moshi, using one shared String adapter for id and
 * name and a separate adapter for the media type. fromJson collects the three keys in any order,
 * skips unknown ones, and builds the object only after the closing brace. toJson writes all three
 * keys in a fixed order.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.betting3.MediaProviderType as MediaType

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
class MediaProviderJsonAdapter(
  moshi: Moshi
): JsonAdapter<MediaProvider>() {
  /**
   * Positions 0, 1 and 2 in this table are the branch numbers used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "mediaType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val mediaTypeAdapter: JsonAdapter<MediaType> = moshi.adapter(MediaType::class.java,
      emptySet(), "mediaType")

  override fun fromJson(reader: JsonReader): MediaProvider {
    var id: String? = null
    var name: String? = null
    var mediaType: MediaType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails immediately with unexpectedNull, while a key that never appears
        // fails later with missingProperty, when the object is built.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> mediaType = mediaTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaType",
            "mediaType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the value together with its name, so reading continues at the next key.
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
   * Always emits all three keys, since none of the fields is nullable.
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

  /**
   * The capacity of 35 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 13 for
   * "MediaProvider" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MediaProvider").append(')') }
}
