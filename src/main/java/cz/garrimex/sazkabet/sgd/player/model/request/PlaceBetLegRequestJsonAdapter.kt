/*
 * Converts PlaceBetLegRequest to and from JSON with Moshi, using one delegate adapter per property
 * built from the shared Moshi instance. fromJson reads keys in any order into nullable locals and
 * builds the object only after the closing brace. A missing or null field fails with an error
 * naming both the Kotlin property and the JSON key. toJson writes the three keys in a fixed order.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PlaceBetLegRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceBetLegRequest>() {
  /**
   * The order here fixes the indices selectName returns: 0 documentId, 1 options, 2 outcomes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("documentId", "options",
      "outcomes")

  private val documentIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "documentId")

  /**
   * The name passed is the Kotlin property, though the JSON key is "options".
   */
  private val legsOptionsAdapter: JsonAdapter<PlaceBetLegsOptionsRequest> =
      moshi.adapter(PlaceBetLegsOptionsRequest::class.java, emptySet(), "legsOptions")

  private val outcomesAdapter: JsonAdapter<List<PlaceBetLegOutcomeRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PlaceBetLegOutcomeRequest::class.java), emptySet(), "outcomes")

  public override fun fromJson(reader: JsonReader): PlaceBetLegRequest {
    var documentId: String? = null
    var legsOptions: PlaceBetLegsOptionsRequest? = null
    var outcomes: List<PlaceBetLegOutcomeRequest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> documentId = documentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentId",
            "documentId", reader)
        1 -> legsOptions = legsOptionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legsOptions",
            "options", reader)
        2 -> outcomes = outcomesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outcomes",
            "outcomes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is dropped together with its whole value, so extra fields do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null; e.g. a body with only documentId and
    // outcomes throws missingProperty for legsOptions/options.
    return PlaceBetLegRequest(
        documentId = documentId ?: throw Util.missingProperty("documentId", "documentId", reader),
        legsOptions = legsOptions ?: throw Util.missingProperty("legsOptions", "options", reader),
        outcomes = outcomes ?: throw Util.missingProperty("outcomes", "outcomes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PlaceBetLegRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("documentId")
    documentIdAdapter.toJson(writer, value.documentId)
    writer.name("options")
    legsOptionsAdapter.toJson(writer, value.legsOptions)
    writer.name("outcomes")
    outcomesAdapter.toJson(writer, value.outcomes)
    writer.endObject()
  }

  /**
   * Capacity 40 is the exact length of GeneratedJsonAdapter(PlaceBetLegRequest): 21 + 18 + 1.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PlaceBetLegRequest").append(')')
  }
}
