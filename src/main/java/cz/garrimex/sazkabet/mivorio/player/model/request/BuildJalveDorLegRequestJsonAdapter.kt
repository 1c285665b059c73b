/*
 * Converts BuildJalveDorLegRequest to and from a JSON object with the keys documentId, outcomes
 * and options. The Moshi instance supplies an adapter for each property's type when this adapter
 * is constructed. fromJson reads the object once, hands each matched value to its property's
 * adapter and skips keys it does not know. All three properties are required, so a present null
 * and an absent key both throw.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BuildJalveDorLegRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BuildJalveDorLegRequest>() {
  /**
   * Key table for selectName. A name's position here is the index matched in fromJson's when
   * branches, so reordering it changes which variable receives which value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("documentId", "outcomes", "options")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "documentId")

  private val outcomesAdapter: JsonAdapter<List<BuildJalveDorOutcomeRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BuildJalveDorOutcomeRequest::class.java), emptySet(), "outcomes")

  private val optionsAdapter: JsonAdapter<BuildJalveDorLegOptionsRequest> =
      moshi.adapter(BuildJalveDorLegOptionsRequest::class.java, emptySet(), "options")

  override fun fromJson(reader: JsonReader): BuildJalveDorLegRequest {
    var documentId: String? = null
    var outcomes: List<BuildJalveDorOutcomeRequest>? = null
    var options_: BuildJalveDorLegOptionsRequest? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(this.options)) {
        0 -> documentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentId",
            "documentId", reader)
        1 -> outcomes = outcomesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outcomes",
            "outcomes", reader)
        2 -> options_ = optionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_", 
            "options", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after the whole object is read. A missing key therefore reports
    // missingProperty here, while a key present with null has already failed inside the loop as
    // unexpectedNull.
    return BuildJalveDorLegRequest(
        documentId = documentId ?: throw Util.missingProperty("documentId", "documentId", reader),
        outcomes = outcomes ?: throw Util.missingProperty("outcomes", "outcomes", reader),
        options = options_ ?: throw Util.missingProperty("options_", "options", reader)
    )
  }

  /**
   * Passing null throws instead of writing a JSON null. Callers that need nullable values wrap
   * this adapter with nullSafe(), and the three keys are always written in the same order.
   */
  override fun toJson(writer: JsonWriter, value_: BuildJalveDorLegRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("documentId")
    stringAdapter.toJson(writer, value_.documentId)
    writer.name("outcomes")
    outcomesAdapter.toJson(writer, value_.outcomes)
    writer.name("options")
    optionsAdapter.toJson(writer, value_.options)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BuildJalveDorLegRequest").append(')')
  }
}
