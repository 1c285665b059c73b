/*
 * Maps a Banner to and from a JSON object with six keys. Several JSON names differ from the Kotlin
 * ones: TargetURL becomes targetUrl, and the ActionButton texts become buttonPositiveText and
 * buttonNegativeText. LinkType values go through whatever adapter Moshi supplies for LinkType.
 * LinkType and Source are required, and reading fails when either is missing or null. GameID,
 * TargetURL and both button texts are optional. Both directions reuse the adapters fetched at
 * construction.
 */
package cz.garrimex.lansaro.model.response.bonus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import lansaro.model.LinkType

/**
 * JsonAdapter for [Banner].
 */
internal class BannerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Banner>() {
  /**
   * GameID is index 0 and ActionButtonNegativeText index 5. This order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("GameID", "LinkType", "Source",
      "TargetURL", "ActionButtonPositiveText", "ActionButtonNegativeText")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "gameId")

  private val linkTypeAdapter: JsonAdapter<LinkType> = moshi.adapter(LinkType::class.java,
      emptySet(), "linkType")

  /**
   * This non-null String adapter handles Source. The nullable one below serves TargetURL and both
   * button texts.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "source")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "targetUrl")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Banner").append(')')
    }

  override fun fromJson(reader: JsonReader): Banner {
    // Each slot starts as null to mark an unseen key. The required slots are checked after
    // endObject.
    var gameId: Int? = null
    var linkType: LinkType? = null
    var source: String? = null
    var targetUrl: String? = null
    var buttonPositiveText: String? = null
    var buttonNegativeText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> gameId = nullableIntAdapter.fromJson(reader)
        // A JSON null for LinkType or Source throws unexpectedNull at once, without waiting for
        // the end of the object.
        1 -> linkType = linkTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkType",
            "LinkType", reader)
        2 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
            "Source", reader)
        3 -> targetUrl = nullableStringAdapter.fromJson(reader)
        4 -> buttonPositiveText = nullableStringAdapter.fromJson(reader)
        5 -> buttonNegativeText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped along with their values, so extra server fields do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required value missing from the object throws missingProperty here. Named arguments are
    // evaluated in the written order, so an object lacking both LinkType and Source reports
    // LinkType.
    return Banner(
        gameId = gameId,
        linkType = linkType ?: throw Util.missingProperty("linkType", "LinkType", reader),
        source = source ?: throw Util.missingProperty("source", "Source", reader),
        targetUrl = targetUrl,
        buttonPositiveText = buttonPositiveText,
        buttonNegativeText = buttonNegativeText
    )
  }

  /**
   * A null value throws. All six keys are written in the order of the options table, and null
   * values follow the writer's serializeNulls handling.
   */
  override fun toJson(writer: JsonWriter, value_: Banner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("GameID")
    nullableIntAdapter.toJson(writer, value_.gameId)
    writer.name("LinkType")
    linkTypeAdapter.toJson(writer, value_.linkType)
    writer.name("Source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("TargetURL")
    nullableStringAdapter.toJson(writer, value_.targetUrl)
    writer.name("ActionButtonPositiveText")
    nullableStringAdapter.toJson(writer, value_.buttonPositiveText)
    writer.name("ActionButtonNegativeText")
    nullableStringAdapter.toJson(writer, value_.buttonNegativeText)
    writer.endObject()
  }
}
