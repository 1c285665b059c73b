/*
 * Converts PlaceBetSystemBetRequest to and from a JSON object with betTypeRef, stake and lines.
 * Each instance fetches its three delegate adapters from Moshi once. fromJson gathers their values
 * into nullable locals and builds the request after the object closes. toJson writes the keys in
 * that same order.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import betting.CombiBetTypeRef
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

public class PlaceBetSystemBetRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaceBetSystemBetRequest>() {
  /**
   * Indexes 0 to 2 here select the branches in fromJson, so reordering these names also requires
   * reordering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("betTypeRef", "stake", "lines")

  private val betTypeRefAdapter: JsonAdapter<CombiBetTypeRef> =
      moshi.adapter(CombiBetTypeRef::class.java, emptySet(), "betTypeRef")

  /**
   * The stake stays a string, so the amount passes through without any numeric parsing.
   */
  private val stakeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "stake")

  /**
   * The primitive int adapter fails on numbers that do not fit an Int, such as 2.5 or 3000000000.
   */
  private val linesAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "lines")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PlaceBetSystemBetRequest {
    var betTypeRef: CombiBetTypeRef? = null
    var stake: String? = null
    var lines: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for a known key throws immediately, and a repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> betTypeRef = betTypeRefAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("betTypeRef", "betTypeRef", reader)
        1 -> stake = stakeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stake", "stake",
            reader)
        2 -> lines = linesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lines", "lines",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key missing from the object throws here; for example, an object holding only stake and
    // lines fails on betTypeRef.
    return PlaceBetSystemBetRequest(
        betTypeRef = betTypeRef ?: throw Util.missingProperty("betTypeRef", "betTypeRef", reader),
        stake = stake ?: throw Util.missingProperty("stake", "stake", reader),
        lines = lines ?: throw Util.missingProperty("lines", "lines", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: PlaceBetSystemBetRequest?) {
    // Null is refused here; wrapping the adapter with nullSafe() writes null as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("betTypeRef")
    betTypeRefAdapter.toJson(writer, value_.betTypeRef)
    writer.name("stake")
    stakeAdapter.toJson(writer, value_.stake)
    writer.name("lines")
    linesAdapter.toJson(writer, value_.lines)
    writer.endObject()
  }

  /**
   * 46 is 21 prefix characters plus 24 for the class name plus 1 for the closing bracket.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PlaceBetSystemBetRequest").append(')') }
}
