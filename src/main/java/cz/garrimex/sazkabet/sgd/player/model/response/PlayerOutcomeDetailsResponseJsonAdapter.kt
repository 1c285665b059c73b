/*
 * Converts PlayerOutcomeDetailsResponse to and from JSON. fromJson makes one pass over the object
 * and matches each name against the eleven options. It decodes through one of four adapters built
 * once in the constructor: a String adapter shared by eight fields, a List adapter for prices, a
 * ZonedDateTime adapter and a status adapter for the optional result. Values gather in nullable
 * locals and are checked only after endObject, so key order is free. toJson writes all eleven
 * names in declared order and writes the name result even when status is null, leaving its value
 * to statusAdapter.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import betting.BetResult as OutcomeStatus
import java.time.ZonedDateTime

class PlayerOutcomeDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayerOutcomeDetailsResponse>() {
  /**
   * Index order is the contract with the when branches: 0 is id, 7 is prices, 8 is startDate and
   * 10 is result, and inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "categoryName",
      "className",
      "eventRef",
      "eventName",
      "marketName",
      "name",
      "prices",
      "startDate",
      "typeName",
      "result")
  /**
   * This adapter is shared by all eight String fields; the "id" label only tags lookup errors and
   * does not limit which field it reads.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")
  private val pricesAdapter: JsonAdapter<List<PlayerBetPriceResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlayerBetPriceResponse::class.java), emptySet(),
      "prices")
  /**
   * This adapter is resolved from the Moshi instance, and creating it fails here unless a
   * ZonedDateTime adapter was registered, since Moshi has none built in.
   */
  private val startDateAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "startDate")
  /**
   * It is declared nullable because result is optional, and fromJson stores whatever it returns
   * with no null check.
   */
  private val statusAdapter: JsonAdapter<OutcomeStatus?> =
      moshi.adapter(OutcomeStatus::class.java, emptySet(), "status")

  override fun fromJson(reader: JsonReader): PlayerOutcomeDetailsResponse {
    reader.beginObject()
    var id: String? = null
    var categoryName: String? = null
    var className: String? = null
    var eventRef: String? = null
    var eventName: String? = null
    var marketName: String? = null
    var name: String? = null
    var prices: List<PlayerBetPriceResponse>? = null
    var startDate: ZonedDateTime? = null
    var typeName: String? = null
    var status: OutcomeStatus? = null
    // Given {"name":"A","id":"1",...}, the name "name" matches index 6 and id matches index 0, so
    // key order in the JSON never matters.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName",
            "categoryName", reader)
        2 -> className = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("className",
            "className", reader)
        3 -> eventRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventRef",
            "eventRef", reader)
        4 -> eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName",
            "eventName", reader)
        5 -> marketName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marketName",
            "marketName", reader)
        6 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        7 -> prices = pricesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prices",
            "prices", reader)
        8 -> startDate = startDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
            "startDate", reader)
        9 -> typeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeName",
            "typeName", reader)
        // An absent or null result both leave status null; no other field in fromJson may end null
        // without throwing.
        10 -> status = statusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName comes first, because selectName leaves an unmatched name unconsumed.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so when several are missing the error names
    // the first in the order id, categoryName, className and so on.
    return PlayerOutcomeDetailsResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        categoryName = categoryName ?: throw Util.missingProperty("categoryName", "categoryName",
            reader),
        className = className ?: throw Util.missingProperty("className", "className", reader),
        eventRef = eventRef ?: throw Util.missingProperty("eventRef", "eventRef", reader),
        eventName = eventName ?: throw Util.missingProperty("eventName", "eventName", reader),
        marketName = marketName ?: throw Util.missingProperty("marketName", "marketName", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        prices = prices ?: throw Util.missingProperty("prices", "prices", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        typeName = typeName ?: throw Util.missingProperty("typeName", "typeName", reader),
        status = status
    )
  }

  /**
   * Like fromJson, this is not null-safe, and the property status is written under the JSON key
   * result.
   */
  override fun toJson(writer: JsonWriter, value: PlayerOutcomeDetailsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("categoryName")
    stringAdapter.toJson(writer, value.categoryName)
    writer.name("className")
    stringAdapter.toJson(writer, value.className)
    writer.name("eventRef")
    stringAdapter.toJson(writer, value.eventRef)
    writer.name("eventName")
    stringAdapter.toJson(writer, value.eventName)
    writer.name("marketName")
    stringAdapter.toJson(writer, value.marketName)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("prices")
    pricesAdapter.toJson(writer, value.prices)
    writer.name("startDate")
    startDateAdapter.toJson(writer, value.startDate)
    writer.name("typeName")
    stringAdapter.toJson(writer, value.typeName)
    writer.name("result")
    statusAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("PlayerTelveFenDetailsResponse").append(')') }
}
