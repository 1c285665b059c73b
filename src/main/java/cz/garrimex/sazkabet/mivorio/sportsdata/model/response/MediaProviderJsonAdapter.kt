/*
 * Reads and writes MediaProvider as a JSON object with the keys id, name and mediaType, using
 * delegate adapters from Moshi. fromJson collects matched keys into locals and skips unknown ones.
 * It fails on a JSON null or a missing key before it builds the object. toJson writes the three
 * keys in that same order.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

import app.betting3.MediaProviderType

public class MediaProviderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MediaProvider>() {
  /**
   * selectName returns 0, 1 or 2 in this order, and these match the branches in fromJson below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "mediaType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val mediaTypeAdapter: JsonAdapter<MediaProviderType> =
      moshi.adapter(MediaProviderType::class.java, emptySet(), "mediaType")

  override fun fromJson(reader: JsonReader): MediaProvider {
    var id: String? = null
    var name: String? = null
    var mediaType: MediaProviderType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // A null from the mediaType delegate is rejected just like a JSON null, so mediaType can
        // never stay unset through this branch.
        2 -> mediaType = mediaTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaType",
            "mediaType", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If any of the three keys is absent, missingProperty is thrown here; a repeated key keeps its
    // last value.
    return MediaProvider(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader),
      mediaType = mediaType ?: throw Util.missingProperty("mediaType", "mediaType", reader),
    )
  }

  /**
   * A null value is rejected rather than written as JSON null; wrap the adapter with nullSafe() to
   * allow it.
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
   * 35 is exactly the length of "GeneratedJsonAdapter(MediaProvider)".
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MediaProvider").append(')')
  }
}
