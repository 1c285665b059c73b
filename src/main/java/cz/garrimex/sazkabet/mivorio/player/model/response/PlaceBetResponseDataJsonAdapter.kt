/*
 * Converts between JSON objects and PlaceBetResponseData by handing each field to a Moshi adapter
 * for its type, built once in the constructor. Reading walks the object's keys and dispatches on
 * each key's index in options. It collects values in local nullable variables, then checks the
 * required ones before building the data class. Writing emits the five keys in a fixed order. A
 * JSON null or an absent key for id, status or outcomes raises an error, while pollPeriod and bets
 * may be null or missing.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import betting.BetStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PlaceBetResponseDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlaceBetResponseData>() {
  /**
   * The order of keys here sets the indices that selectName returns, so it must stay aligned with
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", 
      "status", 
      "pollPeriod", 
      "bets", 
      "outcomes", 
  )

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val statusAdapter: JsonAdapter<BetStatus> = moshi.adapter(BetStatus::class.java,
      emptySet(), "status")

  /**
   * The boxed Long class is requested so that this adapter can return null for pollPeriod; the
   * primitive long adapter would reject a JSON null.
   */
  private val pollPeriodAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "pollPeriod")

  private val betsAdapter: JsonAdapter<List<PlaceBetResponseBet>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlaceBetResponseBet::class.java),
      emptySet(), "bets")

  private val outcomesAdapter: JsonAdapter<List<PlaceBetResponseOutcome>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlaceBetResponseOutcome::class.java),
      emptySet(), "outcomes")

  override fun fromJson(reader: JsonReader): PlaceBetResponseData {
    var id: String? = null
    var status: BetStatus? = null
    var pollPeriod: Long? = null
    var bets: List<PlaceBetResponseBet>? = null
    var outcomes: List<PlaceBetResponseOutcome>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        2 -> pollPeriod = pollPeriodAdapter.fromJson(reader)
        3 -> bets = betsAdapter.fromJson(reader)
        4 -> outcomes = outcomesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outcomes",
            "outcomes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value has to be skipped as well as the name, or the next hasNext or selectName
          // call would meet a value where a name is expected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are found only here, after the whole object has been read, so an object with id
    // and status but no outcomes key fails at this point with missingProperty.
    return PlaceBetResponseData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        pollPeriod = pollPeriod,
        bets = bets,
        outcomes = outcomes ?: throw Util.missingProperty("outcomes", "outcomes", reader)
    )
  }

  /**
   * Whether a null pollPeriod or bets value appears as null or is dropped with its key depends on
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: PlaceBetResponseData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("pollPeriod")
    pollPeriodAdapter.toJson(writer, value.pollPeriod)
    writer.name("bets")
    betsAdapter.toJson(writer, value.bets)
    writer.name("outcomes")
    outcomesAdapter.toJson(writer, value.outcomes)
    writer.endObject()
  }

  /**
   * The capacity of 42 is the exact length of the result: 21 characters for the prefix, 20 for
   * PlaceBetResponseData and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PlaceBetResponseData").append(')') }
}
