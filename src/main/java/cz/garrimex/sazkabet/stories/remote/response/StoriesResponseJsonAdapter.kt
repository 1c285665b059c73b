/*
 * Converts StoriesResponse to and from JSON by reading its one property, slides, through a Moshi
 * list adapter for SlideResponse, which applies the per-slide rules to each element. Unknown keys
 * are skipped, and a missing or null slides value makes fromJson throw.
 */
package cz.garrimex.sazkabet.stories.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class StoriesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StoriesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("slides")

  /**
   * Types.newParameterizedType builds the List<SlideResponse> type so Moshi can resolve an element
   * adapter; plain List::class.java would lose the element type.
   */
  private val slidesAdapter: JsonAdapter<List<SlideResponse>> =
      moshi.adapter<List<SlideResponse>>(Types.newParameterizedType(List::class.java,
      SlideResponse::class.java), emptySet(), "slides")

  override fun fromJson(reader: JsonReader): StoriesResponse {
    var slides: List<SlideResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An empty array is accepted and gives an empty list; only JSON null is rejected here.
          slides = slidesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slides", "slides",
          reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no slides key, such as {}, throws missingProperty here.
    return StoriesResponse(
        slides = slides ?: throw Util.missingProperty("slides", "slides", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StoriesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slides")
    slidesAdapter.toJson(writer, value_.slides)
    writer.endObject()
  }

  /**
   * The capacity 37 is the exact length of GeneratedJsonAdapter(StoriesResponse): 21 + 15 + 1
   * characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("StoriesResponse").append(')')
  }
}
