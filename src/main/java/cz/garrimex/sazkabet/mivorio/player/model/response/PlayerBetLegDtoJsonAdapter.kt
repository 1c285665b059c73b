/*
 * Converts a PlayerBetLegDto to and from a JSON object with the keys documentId, options and
 * outcomes, all three required. fromJson reads the keys in any order into nullable locals and
 * skips unknown keys. It rejects an explicit null at once, but a missing key only after the object
 * is closed, and then it builds the DTO. The options and outcomes values are passed to the
 * PlayerBetOptionsDto adapter and the list-of-PlayerOutcomeDto adapter, both looked up from Moshi
 * when this adapter is built. toJson writes the three keys in table order and refuses a null DTO.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PlayerBetLegDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayerBetLegDto>() {
  /**
   * Index order drives the when branches: documentId is 0, options 1 and outcomes 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("documentId", "options",
      "outcomes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "documentId")

  private val playerBetOptionsDtoAdapter: JsonAdapter<PlayerBetOptionsDto> =
      moshi.adapter(PlayerBetOptionsDto::class.java, emptySet(), "options")

  private val listOfPlayerOutcomeDtoAdapter: JsonAdapter<List<PlayerOutcomeDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlayerOutcomeDto::class.java),
      emptySet(), "outcomes")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PlayerBetLegDto").append(')')
      }

  public override fun fromJson(reader: JsonReader): PlayerBetLegDto {
    var documentId: String? = null
    // The trailing underscore keeps this local distinct from the options field, and the
    // unexpectedNull and missingProperty calls below report that underscored name alongside the
    // JSON key options.
    var options_: PlayerBetOptionsDto? = null
    var outcomes: List<PlayerOutcomeDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // this.options is the key table, not the options_ local being filled.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value of an unknown key keeps the reader aligned on the next key.
          reader.skipValue()
        }
        0 -> {
          documentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentId",
              "documentId", reader)
        }
        1 -> {
          options_ = playerBetOptionsDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_",
              "options", reader)
        }
        2 -> {
          // An empty outcomes array is accepted as an empty list; only a null value, or a missing
          // key below, fails.
          outcomes = listOfPlayerOutcomeDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outcomes",
              "outcomes", reader)
        }
      }
    }
    // The closing brace must be consumed before the missing-property checks run, so each of the
    // three keys gets checked only after the whole object has been read.
    reader.endObject()
    return PlayerBetLegDto(
        documentId = documentId ?: throw Util.missingProperty("documentId", "documentId", reader),
        options = options_ ?: throw Util.missingProperty("options_", "options", reader),
        outcomes = outcomes ?: throw Util.missingProperty("outcomes", "outcomes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PlayerBetLegDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("documentId")
    stringAdapter.toJson(writer, value_.documentId)
    writer.name("options")
    playerBetOptionsDtoAdapter.toJson(writer, value_.options)
    writer.name("outcomes")
    listOfPlayerOutcomeDtoAdapter.toJson(writer, value_.outcomes)
    writer.endObject()
  }
}
