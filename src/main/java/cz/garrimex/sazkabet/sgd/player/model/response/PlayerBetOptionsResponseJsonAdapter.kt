/*
 * Converts PlayerBetOptionsResponse to and from JSON with Moshi, handing each of its three
 * properties to its own adapter taken from the Moshi instance at construction. Reading walks the
 * object's names, fills local nullable slots, then builds the response, failing when prices or
 * winPlace is absent or null. Writing emits all three names in a fixed order.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup

class PlayerBetOptionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayerBetOptionsResponse>() {
  /**
   * The index order here matches the when branches in fromJson: 0 is prices, 1 is winPlace, 2 is
   * group.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prices", "winPlace", "group")
  private val pricesAdapter: JsonAdapter<List<PlayerBetPriceResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlayerBetPriceResponse::class.java), emptySet(),
      "prices")
  private val winPlaceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "winPlace")
  private val groupAdapter: JsonAdapter<CombinatorGroup> =
      moshi.adapter(CombinatorGroup::class.java, emptySet(), "group")

  override fun fromJson(reader: JsonReader): PlayerBetOptionsResponse {
    reader.beginObject()
    var prices: List<PlayerBetPriceResponse>? = null
    var winPlace: String? = null
    var group: CombinatorGroup? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> prices = pricesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prices",
            "prices", reader)
        1 -> winPlace = winPlaceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winPlace",
            "winPlace", reader)
        // Unlike the other two, group accepts a JSON null without error, so it may stay null.
        2 -> group = groupAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required checks run only after the whole object is read, so a duplicated key keeps its
    // last value, and a required key never seen throws here.
    return PlayerBetOptionsResponse(
        prices = prices ?: throw Util.missingProperty("prices", "prices", reader),
        winPlace = winPlace ?: throw Util.missingProperty("winPlace", "winPlace", reader),
        group = group
    )
  }

  override fun toJson(writer: JsonWriter, value: PlayerBetOptionsResponse?) {
    if (value == null) {
      // A null response object is rejected; a caller that needs null output wraps this adapter
      // with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prices")
    pricesAdapter.toJson(writer, value.prices)
    writer.name("winPlace")
    winPlaceAdapter.toJson(writer, value.winPlace)
    // The group name is always written, and a null value is left to groupAdapter.
    writer.name("group")
    groupAdapter.toJson(writer, value.group)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PlayerBetOptionsResponse").append(')') }
}
