/*
 * Converts a PlayerBetDataDto to and from a JSON object with Moshi. Each child adapter is looked
 * up from the Moshi instance once, when this adapter is built, and then reused on every call.
 * fromJson streams the object once, matching each key against the options table by index and
 * holding each value in a nullable local. The DTO is assembled only after endObject, so required
 * properties are checked once every key has been seen. Five JSON keys differ from their property
 * names: receipt, cashout, poll, bonusInfo and betTypeRef fill ticketNumber, cashoutOffer,
 * shouldPoll, akoBonus and betType, and toJson writes all twenty keys back under those same JSON
 * names in table order.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import betting.BetStatus
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import java.math.BigDecimal
import java.time.ZonedDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PlayerBetDataDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayerBetDataDto>() {
  /**
   * Positions in this table are the indexes selectName returns, so the when branches in fromJson
   * depend on this exact order, and inserting a key in the middle shifts every later branch; for
   * example "receipt" is index 14 and lands in the ticketNumber branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "isSettled", "winnings",
      "refunds", "legs", "name", "numLines", "placedDate", "settledDate", "potentialPayout",
      "potentialPrice", "stake", "status", "tokenStake", "receipt", "cashout", "poll", "pollPeriod",
      "bonusInfo", "betTypeRef")

  /**
   * One String adapter is shared by id, name, tokenStake and receipt, even though it is requested
   * under the id label.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSettled")

  /**
   * Shared by winnings, refunds and potentialPayout, whose results are kept even when null; stake
   * uses the separate non-null adapter below, so a null there is rejected.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "winnings")

  private val listOfPlayerBetLegDtoAdapter: JsonAdapter<List<PlayerBetLegDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlayerBetLegDto::class.java),
      emptySet(), "legs")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "numLines")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "placedDate")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "settledDate")

  private val playerBetPriceDtoAdapter: JsonAdapter<PlayerBetPriceDto?> =
      moshi.adapter(PlayerBetPriceDto::class.java, emptySet(), "potentialPrice")

  private val nonNullBigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "stake")

  private val betStatusAdapter: JsonAdapter<BetStatus> = moshi.adapter(BetStatus::class.java,
      emptySet(), "status")

  private val playerBetCashoutOfferAdapter: JsonAdapter<PlayerBetCashoutOffer?> =
      moshi.adapter(PlayerBetCashoutOffer::class.java, emptySet(), "cashoutOffer")

  /**
   * Requested as the boxed type, so a poll key that is null or absent leaves shouldPoll null
   * rather than false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shouldPoll")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "pollPeriod")

  private val nullablePlayerBetBonusAdapter: JsonAdapter<PlayerBetBonus?> =
      moshi.adapter(PlayerBetBonus::class.java, emptySet(), "akoBonus")

  private val betTypeAdapter: JsonAdapter<BetType> = moshi.adapter(BetType::class.java, emptySet(),
      "betType")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PlayerBetDataDto").append(')')
      }

  public override fun fromJson(reader: JsonReader): PlayerBetDataDto {
    // Every property starts as null, so after the loop null means the key was absent, or, for
    // optional properties only, present with a null value.
    var id: String? = null
    var isSettled: Boolean? = null
    var winnings: BigDecimal? = null
    var refunds: BigDecimal? = null
    var legs: List<PlayerBetLegDto>? = null
    var name: String? = null
    var numLines: Int? = null
    var placedDate: ZonedDateTime? = null
    var settledDate: ZonedDateTime? = null
    var potentialPayout: BigDecimal? = null
    var potentialPrice: PlayerBetPriceDto? = null
    var stake: BigDecimal? = null
    var status: BetStatus? = null
    var tokenStake: String? = null
    var ticketNumber: String? = null
    var cashoutOffer: PlayerBetCashoutOffer? = null
    var shouldPoll: Boolean? = null
    var pollPeriod: Long? = null
    var akoBonus: PlayerBetBonus? = null
    var betType: BetType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options or -1; a repeated key simply reassigns its
      // local, so the last occurrence wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is consumed together with its whole value, nested objects included,
          // leaving the reader on the next key.
          reader.skipValue()
        }
        0 -> {
          // A required key present with JSON null fails here through unexpectedNull, naming both
          // the property and the JSON key; {"id": null} is reported before any later key is read.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          isSettled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSettled",
              "isSettled", reader)
        }
        2 -> {
          // Optional: an explicit null and an absent key both leave winnings null.
          winnings = bigDecimalAdapter.fromJson(reader)
        }
        3 -> {
          refunds = bigDecimalAdapter.fromJson(reader)
        }
        4 -> {
          legs = listOfPlayerBetLegDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legs",
              "legs", reader)
        }
        5 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        6 -> {
          numLines = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numLines",
              "numLines", reader)
        }
        7 -> {
          placedDate = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placedDate",
              "placedDate", reader)
        }
        8 -> {
          settledDate = nullableZonedDateTimeAdapter.fromJson(reader)
        }
        9 -> {
          potentialPayout = bigDecimalAdapter.fromJson(reader)
        }
        10 -> {
          potentialPrice = playerBetPriceDtoAdapter.fromJson(reader)
        }
        11 -> {
          stake = nonNullBigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stake", "stake",
              reader)
        }
        12 -> {
          status = betStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
        13 -> {
          tokenStake = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenStake",
              "tokenStake", reader)
        }
        14 -> {
          // The JSON key receipt fills ticketNumber, which is why the error names both.
          ticketNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketNumber",
              "receipt", reader)
        }
        15 -> {
          cashoutOffer = playerBetCashoutOfferAdapter.fromJson(reader)
        }
        16 -> {
          shouldPoll = nullableBooleanAdapter.fromJson(reader)
        }
        17 -> {
          pollPeriod = nullableLongAdapter.fromJson(reader)
        }
        18 -> {
          akoBonus = nullablePlayerBetBonusAdapter.fromJson(reader)
        }
        19 -> {
          // The JSON key betTypeRef fills betType, and a null value is rejected here just as for
          // the other required keys.
          betType = betTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betType",
              "betTypeRef", reader)
        }
      }
    }
    // Consumes the closing brace; the required-property checks run only after this, once the whole
    // object has been read.
    reader.endObject()
    // A required property still null here was never present at all, because a present null would
    // already have thrown; missingProperty reports both names, so an object lacking betTypeRef
    // fails as betType/betTypeRef.
    return PlayerBetDataDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isSettled = isSettled ?: throw Util.missingProperty("isSettled", "isSettled", reader),
        winnings = winnings,
        refunds = refunds,
        legs = legs ?: throw Util.missingProperty("legs", "legs", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        numLines = numLines ?: throw Util.missingProperty("numLines", "numLines", reader),
        placedDate = placedDate ?: throw Util.missingProperty("placedDate", "placedDate", reader),
        settledDate = settledDate,
        potentialPayout = potentialPayout,
        potentialPrice = potentialPrice,
        stake = stake ?: throw Util.missingProperty("stake", "stake", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        tokenStake = tokenStake ?: throw Util.missingProperty("tokenStake", "tokenStake", reader),
        ticketNumber = ticketNumber ?: throw Util.missingProperty("ticketNumber", "receipt", reader),
        cashoutOffer = cashoutOffer,
        shouldPoll = shouldPoll,
        pollPeriod = pollPeriod,
        akoBonus = akoBonus,
        betType = betType ?: throw Util.missingProperty("betType", "betTypeRef", reader)
    )
  }

  /**
   * Writes every property, renaming the five differing ones back to their JSON keys; nullable
   * properties go to their adapters unchanged, so how a null appears depends on those adapters and
   * the writer.
   */
  public override fun toJson(writer: JsonWriter, value_: PlayerBetDataDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("isSettled")
    booleanAdapter.toJson(writer, value_.isSettled)
    writer.name("winnings")
    bigDecimalAdapter.toJson(writer, value_.winnings)
    writer.name("refunds")
    bigDecimalAdapter.toJson(writer, value_.refunds)
    writer.name("legs")
    listOfPlayerBetLegDtoAdapter.toJson(writer, value_.legs)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("numLines")
    intAdapter.toJson(writer, value_.numLines)
    writer.name("placedDate")
    zonedDateTimeAdapter.toJson(writer, value_.placedDate)
    writer.name("settledDate")
    nullableZonedDateTimeAdapter.toJson(writer, value_.settledDate)
    writer.name("potentialPayout")
    bigDecimalAdapter.toJson(writer, value_.potentialPayout)
    writer.name("potentialPrice")
    playerBetPriceDtoAdapter.toJson(writer, value_.potentialPrice)
    writer.name("stake")
    nonNullBigDecimalAdapter.toJson(writer, value_.stake)
    writer.name("status")
    betStatusAdapter.toJson(writer, value_.status)
    writer.name("tokenStake")
    stringAdapter.toJson(writer, value_.tokenStake)
    // Written under the same key that fromJson reads ticketNumber from, so output read back fills
    // the same property.
    writer.name("receipt")
    stringAdapter.toJson(writer, value_.ticketNumber)
    writer.name("cashout")
    playerBetCashoutOfferAdapter.toJson(writer, value_.cashoutOffer)
    writer.name("poll")
    nullableBooleanAdapter.toJson(writer, value_.shouldPoll)
    writer.name("pollPeriod")
    nullableLongAdapter.toJson(writer, value_.pollPeriod)
    // akoBonus goes out as bonusInfo, the key fromJson maps back to it.
    writer.name("bonusInfo")
    nullablePlayerBetBonusAdapter.toJson(writer, value_.akoBonus)
    writer.name("betTypeRef")
    betTypeAdapter.toJson(writer, value_.betType)
    writer.endObject()
  }
}
