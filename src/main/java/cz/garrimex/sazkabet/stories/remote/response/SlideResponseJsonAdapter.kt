/*
 * Reads and writes SlideResponse JSON by matching each property name against a fixed options list
 * and handing each value to a type-specific adapter obtained from Moshi. fromJson walks the
 * object, collects values into nullable locals, skips unknown names, then builds SlideResponse,
 * throwing if image or showCta was absent or null. toJson writes the seven properties in a fixed
 * order through the same adapters.
 */
package cz.garrimex.sazkabet.stories.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import cz.garrimex.sazkabet.stories.model.StoryCtaColor

internal class SlideResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SlideResponse>() {
  /**
   * Positions in this list are the indices matched in fromJson's when, so reordering names would
   * send values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ctaColor",
      "ctaLink",
      "ctaText",
      "image",
      "previewImageRectangle",
      "previewImageSquare",
      "showCta")

  private val ctaColorAdapter: JsonAdapter<StoryCtaColor?> =
      moshi.adapter<StoryCtaColor?>(StoryCtaColor::class.java, emptySet(), "ctaColor")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "ctaLink")

  /**
   * Although image is non-null in SlideResponse, fromJson still checks this adapter's result for
   * null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "image")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "showCta")

  override fun fromJson(reader: JsonReader): SlideResponse {
    var ctaColor: StoryCtaColor? = null
    var ctaLink: String? = null
    var ctaText: String? = null
    var image: String? = null
    var previewImageRectangle: String? = null
    var previewImageSquare: String? = null
    // Every local starts null so a missing key can be told apart from a read value; optional
    // properties simply stay null if absent.
    var showCta: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched index into options, or -1 for a name not in the list.
      when (reader.selectName(options)) {
        0 -> {
          ctaColor = ctaColorAdapter.fromJson(reader)
        }
        1 -> {
          ctaLink = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          ctaText = nullableStringAdapter.fromJson(reader)
        }
        // An explicit JSON null for image fails here with unexpectedNull, while an absent image
        // key fails later with missingProperty.
        3 -> {
          image = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("image", "image", reader)
        }
        4 -> {
          previewImageRectangle = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          previewImageSquare = nullableStringAdapter.fromJson(reader)
        }
        // showCta follows the same rule as image, e.g. {"showCta": null} throws here.
        6 -> {
          showCta = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("showCta", "showCta", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped so the reader lands on the next property.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"image":"a.png","showCta":true} the result has only those two set and every cta and
    // preview field null.
    return SlideResponse(
        ctaColor = ctaColor,
        ctaLink = ctaLink,
        ctaText = ctaText,
        image = image ?: throw Util.missingProperty("image", "image", reader),
        previewImageRectangle = previewImageRectangle,
        previewImageSquare = previewImageSquare,
        showCta = showCta ?: throw Util.missingProperty("showCta", "showCta", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SlideResponse?) {
    // Only a present object is accepted; nullable values need a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ctaColor")
    ctaColorAdapter.toJson(writer, value_.ctaColor)
    writer.name("ctaLink")
    nullableStringAdapter.toJson(writer, value_.ctaLink)
    writer.name("ctaText")
    nullableStringAdapter.toJson(writer, value_.ctaText)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("previewImageRectangle")
    nullableStringAdapter.toJson(writer, value_.previewImageRectangle)
    writer.name("previewImageSquare")
    nullableStringAdapter.toJson(writer, value_.previewImageSquare)
    writer.name("showCta")
    booleanAdapter.toJson(writer, value_.showCta)
    writer.endObject()
  }

  /**
   * Produces GeneratedJsonAdapter(SlideResponse); the capacity 35 is exactly its 21 + 13 + 1
   * characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SlideResponse").append(')') }
}
