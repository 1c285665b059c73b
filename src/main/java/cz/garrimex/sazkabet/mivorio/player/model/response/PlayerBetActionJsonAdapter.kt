/*
 * Serializes PlayerBetAction, passing actionTypeRef to Moshi's adapter for RetrieveType and href
 * to the String adapter. fromJson loops over the object's keys, rejects a JSON null for either
 * field at once and skips unrecognized keys. After endObject it throws if either key never
 * appeared. toJson writes both keys in a fixed order and refuses a null PlayerBetAction itself.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import betting.RetrieveType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PlayerBetActionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlayerBetAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "actionTypeRef", 
      "href", 
  )

  private val actionTypeRefAdapter: JsonAdapter<RetrieveType> =
      moshi.adapter(RetrieveType::class.java, emptySet(), "actionTypeRef")

  private val hrefAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "href")

  override fun fromJson(reader: JsonReader): PlayerBetAction {
    var actionTypeRef: RetrieveType? = null
    var href: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // unexpectedNull stops reading at this key, so the rest of the object is left unread.
        0 -> actionTypeRef = actionTypeRefAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "actionTypeRef", "actionTypeRef", reader)
        1 -> href = hrefAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlayerBetAction(
        actionTypeRef = actionTypeRef ?: throw Util.missingProperty("actionTypeRef",
            "actionTypeRef", reader),
        href = href ?: throw Util.missingProperty("href", "href", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PlayerBetAction?) {
    // A null action cannot be written directly; callers that need this must use the nullSafe
    // wrapper named in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actionTypeRef")
    actionTypeRefAdapter.toJson(writer, value.actionTypeRef)
    writer.name("href")
    hrefAdapter.toJson(writer, value.href)
    writer.endObject()
  }

  /**
   * 37 = 21 for the prefix + 15 for PlayerBetAction + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PlayerBetAction").append(')') }
}
