/*
 * Turns OutcomeResponse into JSON and back through Moshi. fromJson reads one object key by key,
 * matching each name by its index in options, and stores each value in a nullable local. It then
 * builds the object. A required field fails early if it is an explicit JSON null, and fails at
 * construction if its key is absent. toJson writes all twelve keys in a fixed order. Fields of the
 * same type share one adapter: idAdapter covers id and marketId, nameAdapter covers name and
 * subType, activeAdapter covers active and displayed, and marketDisplayedAdapter covers
 * marketDisplayed and marketActive.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.betting3.MarketType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * CAUTION: This file is auto generated. Any changes to this file will be lost on next generation.
 */
class OutcomeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OutcomeResponse>() {
  /**
   * The position of each name is the number used in the when in fromJson. For example, index 0 is
   * "id" and index 11 is "marketActive". Adding or reordering a name means renumbering those
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "subType", "displayOrder", "marketId", "active", "displayed", "prices", "handicapValue", "marketDisplayed", "marketActive")

  /**
   * This adapter also serves marketId. For both fields, the null checks in fromJson are what
   * reject a JSON null.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * This adapter is reused for subType. Both fields accept null, so nothing checks its result.
   */
  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  private val typeAdapter: JsonAdapter<MarketType?> = moshi.adapter(MarketType::class.java, emptySet(), "type")

  /**
   * Int::class.java is the primitive type. A null result is still guarded against in fromJson.
   */
  private val displayOrderAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "displayOrder")

  private val activeAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "active")

  /**
   * The parameterized List type is built explicitly, so Moshi resolves an adapter for the
   * PriceResponse elements.
   */
  private val pricesAdapter: JsonAdapter<List<PriceResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PriceResponse::class.java), emptySet(), "prices")

  /**
   * javaObjectType asks for the boxed Double adapter, which lets a JSON null come through as a
   * Kotlin null.
   */
  private val handicapValueAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "handicapValue")

  /**
   * This adapter is shared with marketActive, since both fields are nullable Booleans.
   */
  private val marketDisplayedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "marketDisplayed")

  /**
   * The capacity of 37 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 15 for the class name and 1 for ")".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OutcomeResponse").append(')')
     }

  override fun fromJson(reader: JsonReader): OutcomeResponse {
    // Every local starts as null, so after the loop a null means the key was never seen or was an
    // allowed null.
    var id: String? = null
    var name: String? = null
    var outcomeType: MarketType? = null
    var subType: String? = null
    var displayOrder: Int? = null
    var marketId: String? = null
    var active: Boolean? = null
    var displayed: Boolean? = null
    var prices: List<PriceResponse>? = null
    var handicapValue: Double? = null
    var marketDisplayed: Boolean? = null
    var marketActive: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matching name in options, or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails here, naming the field. A key that is
          // missing altogether is caught later, when the object is built.
          if (id == null) {
            throw unexpectedNull("id", "id", reader)
          }
        }
        1 -> name = nameAdapter.fromJson(reader)
        2 -> outcomeType = typeAdapter.fromJson(reader)
        // subType is read with the nullable String adapter and may stay null.
        3 -> subType = nameAdapter.fromJson(reader)
        4 -> {
          displayOrder = displayOrderAdapter.fromJson(reader)
          if (displayOrder == null) {
            throw unexpectedNull("displayOrder", "displayOrder", reader)
          }
        }
        5 -> {
          marketId = idAdapter.fromJson(reader)
          if (marketId == null) {
            throw unexpectedNull("marketId", "marketId", reader)
          }
        }
        6 -> {
          active = activeAdapter.fromJson(reader)
          if (active == null) {
            throw unexpectedNull("active", "active", reader)
          }
        }
        7 -> {
          displayed = activeAdapter.fromJson(reader)
          if (displayed == null) {
            throw unexpectedNull("displayed", "displayed", reader)
          }
        }
        8 -> {
          prices = pricesAdapter.fromJson(reader)
          if (prices == null) {
            throw unexpectedNull("prices", "prices", reader)
          }
        }
        // This field and the two that follow are optional, so a null or missing key leaves them
        // null without an error.
        9 -> handicapValue = handicapValueAdapter.fromJson(reader)
        10 -> marketDisplayed = marketDisplayedAdapter.fromJson(reader)
        11 -> marketActive = marketDisplayedAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader in step, so the next
          // selectName sees a name. Unknown keys are therefore tolerated.
          reader.skipValue()
        }
      }
    }
    // This closes the object the loop has used up. It must come before construction so the reader
    // is left after this object.
    reader.endObject()
    // If a key appears twice, the last value wins because the locals are overwritten. If a
    // required key is absent, for example "prices", missingProperty throws even when every other
    // field is present.
    return OutcomeResponse(
        id= id ?: throw missingProperty("id", "id", reader),
        name= name,
        type= outcomeType,
        subTypeString= subType,
        displayOrder= displayOrder ?: throw missingProperty("displayOrder", "displayOrder", reader),
        marketId= marketId ?: throw missingProperty("marketId", "marketId", reader),
        active= active ?: throw missingProperty("active", "active", reader),
        displayed= displayed ?: throw missingProperty("displayed", "displayed", reader),
        prices= prices ?: throw missingProperty("prices", "prices", reader),
        handicapValue= handicapValue,
        marketDisplayed= marketDisplayed,
        marketActive= marketActive
    )
  }

  override fun toJson(writer:
      JsonWriter, value_: OutcomeResponse?) {
    // A null value is rejected rather than written. Callers that need null output wrap the adapter
    // with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable fields are passed on even when null. Whether they appear as null or are dropped
    // depends on the writer's null-serialization setting.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("subType")
    // The stored subTypeString goes out under the JSON key "subType". outcomeCategory and
    // lifecycleState are not written.
    nameAdapter.toJson(writer, value_.subTypeString)
    writer.name("displayOrder")
    displayOrderAdapter.toJson(writer, value_.displayOrder)
    writer.name("marketId")
    idAdapter.toJson(writer, value_.marketId)
    writer.name("active")
    activeAdapter.toJson(writer, value_.active)
    writer.name("displayed")
    activeAdapter.toJson(writer, value_.displayed)
    writer.name("prices")
    pricesAdapter.toJson(writer, value_.prices)
    writer.name("handicapValue")
    handicapValueAdapter.toJson(writer, value_.handicapValue)
    writer.name("marketDisplayed")
    marketDisplayedAdapter.toJson(writer, value_.marketDisplayed)
    writer.name("marketActive")
    marketDisplayedAdapter.toJson(writer, value_.marketActive)
    writer.endObject()
  }
}
