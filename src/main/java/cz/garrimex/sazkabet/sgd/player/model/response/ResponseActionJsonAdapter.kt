/*
 * Converts a ResponseAction to and from a JSON object with two required keys, actionTypeRef and
 * href, using one Moshi adapter per key type, both fetched once in the constructor. Reading walks
 * the object key by key and skips any other key. It stores each value in a local and builds the
 * result only after the object closes. Writing emits both keys in a fixed order.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import betting.RetrieveType as ActionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResponseActionJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseAction>() {

  private val options: JsonReader.Options = JsonReader.Options.of("actionTypeRef", "href")

  private val actionTypeRefAdapter = moshi.adapter<ActionType>(ActionType::class.java, emptySet(), "actionTypeRef")
  private val hrefAdapter = moshi.adapter<String>(String::class.java, emptySet(), "href")

  override fun toString(): String = "GeneratedJsonAdapter(ResponseAction)"

  override fun fromJson(reader: JsonReader): ResponseAction {
    reader.beginObject()

    var actionTypeRef: ActionType? = null
    var href: String? = null

    while (reader.hasNext()) {
      // selectName returns the index of the matching entry in options, or -1 for any other key; a
      // repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 ->
            actionTypeRef =
                actionTypeRefAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "actionTypeRef",
                        "actionTypeRef",
                        reader
                    )
        1 ->
            href =
                hrefAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("href", "href", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here, e.g. {"href":"x"} fails on actionTypeRef; an explicit
    // JSON null already failed inside the loop.
    return ResponseAction(
        actionTypeRef =
            actionTypeRef
                ?: throw Util.missingProperty(
                    "actionTypeRef",
                    "actionTypeRef",
                    reader
                ),
        href = href
                ?: throw Util.missingProperty("href", "href", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ResponseAction?) {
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
}
