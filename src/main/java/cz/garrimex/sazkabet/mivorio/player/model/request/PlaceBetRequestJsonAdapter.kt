/*
 * Converts PlaceBetRequest to and from a JSON object with the keys bets, legs and outcomes. Each
 * key goes to its own list adapter, which is fetched from Moshi once when the adapter is built.
 * Reading stores each list in a nullable local while walking the object and builds the request
 * only after the object closes. Writing emits the three keys in that same order.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

public class PlaceBetRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaceBetRequest>() {
  /**
   * selectName returns a name's position in this list, so the order must match the branches in
   * fromJson: bets is 0, legs is 1 and outcomes is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bets", "legs", "outcomes")

  private val betsAdapter: JsonAdapter<List<PlaceBetBetRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PlaceBetBetRequest::class.java), emptySet(), "bets")

  private val legsAdapter: JsonAdapter<List<PlaceBetLegRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PlaceBetLegRequest::class.java), emptySet(), "legs")

  private val outcomesAdapter: JsonAdapter<List<PlaceOutcomeRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PlaceOutcomeRequest::class.java), emptySet(), "outcomes")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PlaceBetRequest {
    var bets: List<PlaceBetBetRequest>? = null
    var legs: List<PlaceBetLegRequest>? = null
    var outcomes: List<PlaceOutcomeRequest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key keeps its last value, and a JSON null for any known key throws at once.
      when (reader.selectName(options)) {
        0 -> bets = betsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bets", "bets", reader)
        1 -> legs = legsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legs", "legs",
            reader)
        2 -> outcomes = outcomesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("outcomes", "outcomes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local null, which throws here; for example, {"bets":[],"legs":[]}
    // fails on outcomes.
    return PlaceBetRequest(
        bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
        legs = legs ?: throw Util.missingProperty("legs", "legs", reader),
        outcomes = outcomes ?: throw Util.missingProperty("outcomes", "outcomes", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: PlaceBetRequest?) {
    // Null input is refused, so callers that need null written as JSON null wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bets")
    betsAdapter.toJson(writer, value_.bets)
    writer.name("legs")
    legsAdapter.toJson(writer, value_.legs)
    writer.name("outcomes")
    outcomesAdapter.toJson(writer, value_.outcomes)
    writer.endObject()
  }

  /**
   * The capacity of 37 is the exact length: 21 characters of prefix, 15 for the class name and 1
   * for the closing bracket.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PlaceBetRequest").append(')') }
}
