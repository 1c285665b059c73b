/*
 * Converts one JSON object to an OutcomeResponse and back for Moshi, using delegate adapters that
 * it takes from the Moshi instance once at construction. fromJson matches each key by index, keeps
 * every value in a nullable local and skips unknown keys. Only after endObject does it build the
 * object, and it fails on any required field that never arrived. toJson writes the ten properties
 * in a fixed order and maps subTypeString back to the "subType" key.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.betting3.ActivityStatus as EventStatus
import app.betting3.MarketType

internal class OutcomeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OutcomeResponse>() {
  /**
   * selectName returns the position in this list, so the order must stay in step with branches 0
   * to 9 in fromJson. Reordering names here without renumbering those branches would store values
   * in the wrong locals.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name", "type", "subType", "displayOrder", "marketId", "active", "status",
      "displayed", "prices")

  /**
   * One String adapter serves id, name and marketId, and booleanAdapter serves both active and
   * displayed.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val typeAdapter: JsonAdapter<MarketType> = moshi.adapter(MarketType::class.java,
      emptySet(), "type")

  /**
   * Nothing null-checks this value, so "subType" may be absent or null; it lands in the
   * subTypeString property.
   */
  private val subTypeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subTypeString")

  private val displayOrderAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "displayOrder")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "active")

  private val statusAdapter: JsonAdapter<EventStatus> = moshi.adapter(EventStatus::class.java,
      emptySet(), "status")

  private val pricesAdapter: JsonAdapter<List<PriceResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PriceResponse::class.java),
      emptySet(), "prices")

  /**
   * The capacity of 37 is exactly the length of "GeneratedJsonAdapter(OutcomeResponse)": 21 + 15 +
   * 1 characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OutcomeResponse").append(')') }

  override fun fromJson(reader: JsonReader): OutcomeResponse {
    // A local that is still null after the loop means its key never appeared; a repeated key just
    // overwrites the earlier value.
    var id: String? = null
    var name: String? = null
    var type: MarketType? = null
    var subType: String? = null
    var displayOrder: Int? = null
    var marketId: String? = null
    var active: Boolean? = null
    var status: EventStatus? = null
    var displayed: Boolean? = null
    var prices: List<PriceResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here through unexpectedNull, while an
        // absent field fails later through missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // Only type skips null checks both here and at construction, so a missing or null "type"
        // yields type == null.
        2 -> type = typeAdapter.fromJson(reader)
        3 -> subType = subTypeAdapter.fromJson(reader)
        4 -> displayOrder = displayOrderAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("displayOrder", "displayOrder", reader)
        5 -> marketId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marketId",
            "marketId", reader)
        6 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "active", reader)
        7 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        8 -> displayed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayed",
            "displayed", reader)
        9 -> prices = pricesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prices",
            "prices", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required checks run only now, after the whole object is consumed. For example, an object
    // lacking "active" is read to its end and then throws missingProperty for "active".
    return OutcomeResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        type = type,
        subTypeString = subType,
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder",
            reader),
        marketId = marketId ?: throw Util.missingProperty("marketId", "marketId", reader),
        active = active ?: throw Util.missingProperty("active", "active", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        displayed = displayed ?: throw Util.missingProperty("displayed", "displayed", reader),
        prices = prices ?: throw Util.missingProperty("prices", "prices", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OutcomeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("subType")
    subTypeAdapter.toJson(writer, value.subTypeString)
    writer.name("displayOrder")
    displayOrderAdapter.toJson(writer, value.displayOrder)
    writer.name("marketId")
    stringAdapter.toJson(writer, value.marketId)
    writer.name("active")
    booleanAdapter.toJson(writer, value.active)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("displayed")
    booleanAdapter.toJson(writer, value.displayed)
    writer.name("prices")
    pricesAdapter.toJson(writer, value.prices)
    writer.endObject()
  }
}
