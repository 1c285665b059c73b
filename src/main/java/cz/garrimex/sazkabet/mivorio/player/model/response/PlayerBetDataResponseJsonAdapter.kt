/*
 * Reads and writes PlayerBetDataResponse as a JSON object with twenty keys, handing each value to
 * an adapter that was looked up from Moshi when the adapter was built. fromJson matches each key
 * against the options table, whose positions are the numbers of the when branches, and keeps the
 * values in nullable locals. It skips unknown keys and builds the response only after the object
 * closes, throwing if a required key was absent or null. toJson writes every key in the same order
 * as the options table. The keys receipt, cashout, poll, bonusInfo and betTypeRef map to the
 * properties ticketNumber, cashoutOffer, shouldPoll, akoBonus and betType.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import betting.BetStatus
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import java.math.BigDecimal
import java.time.ZonedDateTime

/**
 * Moshi is used only during construction, to look up one adapter per value type. After that the
 * instance holds only those adapters and the fixed options table, so one adapter can read or write
 * any number of responses.
 */
class PlayerBetDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlayerBetDataResponse>() {

    /**
     * The position of each name here is the number selectName returns and the when branch in
     * fromJson that handles it. Inserting or reordering a name without renumbering the branches
     * would send values to the wrong property; for example, the key "receipt" yields 14 and is
     * stored as ticketNumber.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
                                                                    "isSettled",
                                                                    "winnings",
                                                                    "refunds",
                                                                    "legs",
                                                                    "name",
                                                                    "numLines",
                                                                    "placedDate",
                                                                    "settledDate",
                                                                    "potentialPayout",
                                                                    "potentialPrice",
                                                                    "stake",
                                                                    "status",
                                                                    "tokenStake",
                                                                    "receipt",
                                                                    "cashout",
                                                                    "poll",
                                                                    "pollPeriod",
                                                                    "bonusInfo",
                                                                    "betTypeRef")

    /**
     * Shared by the id, name, tokenStake and receipt keys. The last argument to moshi.adapter only
     * names the field for error messages, so "id" here does not limit where the adapter is used.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
                                                                   emptySet<Annotation>(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "isSettled")

    /**
     * Shared by winnings, refunds and potentialPayout, which fromJson stores even when the adapter
     * returns null; stake has its own adapter and is required.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet<Annotation>(), "winnings")

    private val legsAdapter: JsonAdapter<List<PlayerBetLegResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                                                 PlayerBetLegResponse::class.java),
                      emptySet<Annotation>(), "legs")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
                                                             emptySet<Annotation>(), "numLines")

    private val placedDateAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet<Annotation>(), "placedDate")

    /**
     * Its result type is nullable because settledDate is optional, whereas placedDate, of the same
     * type, goes through its own adapter and must be present and non-null.
     */
    private val settledDateAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet<Annotation>(), "settledDate")

    private val priceAdapter: JsonAdapter<PlayerBetPriceResponse> =
        moshi.adapter(PlayerBetPriceResponse::class.java, emptySet<Annotation>(), "potentialPrice")

    private val stakeAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet<Annotation>(), "stake")

    private val statusAdapter: JsonAdapter<BetStatus> =
        moshi.adapter(BetStatus::class.java, emptySet<Annotation>(), "status")

    private val cashoutAdapter: JsonAdapter<PlayerBetCashoutOffer?> =
        moshi.adapter(PlayerBetCashoutOffer::class.java, emptySet<Annotation>(), "cashoutOffer")

    /**
     * Looked up by the boxed Boolean class, not the primitive one that booleanAdapter uses,
     * matching the optional shouldPoll that fromJson stores without a null check.
     */
    private val pollAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet<Annotation>(), "shouldPoll")

    /**
     * Also a boxed type: pollPeriod is optional and may be stored as null.
     */
    private val pollPeriodAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet<Annotation>(), "pollPeriod")

    private val bonusAdapter: JsonAdapter<PlayerBetBonus?> =
        moshi.adapter(PlayerBetBonus::class.java, emptySet<Annotation>(), "akoBonus")

    /**
     * Reads the value under the JSON key betTypeRef; the "betType" label is the property name that
     * error messages use.
     */
    private val betTypeAdapter: JsonAdapter<BetType> =
        moshi.adapter(BetType::class.java, emptySet<Annotation>(), "betType")

    override fun fromJson(reader: JsonReader): PlayerBetDataResponse {
        reader.beginObject()
        // Each local stays null until its key is seen, so null after the loop means the key was
        // absent. Required properties are checked only when the response is built.
        var id: String? = null
        var isSettled: Boolean? = null
        var winnings: BigDecimal? = null
        var refunds: BigDecimal? = null
        var legs: List<PlayerBetLegResponse>? = null
        var name: String? = null
        var numLines: Int? = null
        var placedDate: ZonedDateTime? = null
        var settledDate: ZonedDateTime? = null
        var potentialPayout: BigDecimal? = null
        var potentialPrice: PlayerBetPriceResponse? = null
        var stake: BigDecimal? = null
        var status: BetStatus? = null
        var tokenStake: String? = null
        var ticketNumber: String? = null
        var cashoutOffer: PlayerBetCashoutOffer? = null
        var shouldPoll: Boolean? = null
        var pollPeriod: Long? = null
        var akoBonus: PlayerBetBonus? = null
        var betType: BetType? = null
        // Keys may arrive in any order; if a key appears twice, its branch runs twice and the
        // later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A required key that holds a JSON null fails at once with unexpectedNull,
                    // which names both the property and the JSON key, instead of being reported
                    // later as missing.
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }

                1 -> {
                    isSettled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isSettled",
                        "isSettled",
                        reader
                    )
                }

                2 -> {
                    // Optional: a null from the adapter is stored as it is and passed to the
                    // constructor unchanged.
                    winnings = bigDecimalAdapter.fromJson(reader)
                }

                3 -> {
                    refunds = bigDecimalAdapter.fromJson(reader)
                }

                4 -> {
                    legs = legsAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "legs",
                        "legs",
                        reader
                    )
                }

                5 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }

                6 -> {
                    numLines = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "numLines",
                        "numLines",
                        reader
                    )
                }

                7 -> {
                    placedDate = placedDateAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "placedDate",
                        "placedDate",
                        reader
                    )
                }

                8 -> {
                    settledDate = settledDateAdapter.fromJson(reader)
                }

                9 -> {
                    potentialPayout = bigDecimalAdapter.fromJson(reader)
                }

                10 -> {
                    potentialPrice = priceAdapter.fromJson(reader)
                }

                11 -> {
                    stake = stakeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "stake",
                        "stake",
                        reader
                    )
                }

                12 -> {
                    status = statusAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                }

                13 -> {
                    tokenStake = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "tokenStake",
                        "tokenStake",
                        reader
                    )
                }

                14 -> {
                    // Errors here report ticketNumber as the property and receipt as the JSON key,
                    // so a message that mentions receipt points at this branch.
                    ticketNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "ticketNumber",
                        "receipt",
                        reader
                    )
                }

                15 -> {
                    cashoutOffer = cashoutAdapter.fromJson(reader)
                }

                16 -> {
                    // No null check: shouldPoll is optional, so a null or absent poll key leaves
                    // it null.
                    shouldPoll = pollAdapter.fromJson(reader)
                }

                17 -> {
                    pollPeriod = pollPeriodAdapter.fromJson(reader)
                }

                18 -> {
                    akoBonus = bonusAdapter.fromJson(reader)
                }

                19 -> {
                    betType = betTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "betType",
                        "betTypeRef",
                        reader
                    )
                    
                }

                -1 -> {
                    // Unknown key: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before validation, so the reader already sits after this
        // object when the required-property checks below receive it for their messages.
        reader.endObject()
        // Required properties absent from the JSON throw missingProperty here. For example, an
        // object holding every required key except stake fails with stake reported as missing,
        // while absent optional keys such as winnings or cashout simply give null.
        return PlayerBetDataResponse(
            id = id ?: throw missingProperty("id", "id", reader),
            isSettled = isSettled
                ?: throw missingProperty("isSettled", "isSettled", reader),
            winnings = winnings,
            refunds = refunds,
            legs = legs ?: throw missingProperty("legs", "legs", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            numLines = numLines ?: throw missingProperty("numLines", "numLines", reader),
            placedDate = placedDate
                ?: throw missingProperty("placedDate", "placedDate", reader),
            settledDate = settledDate,
            potentialPayout = potentialPayout,
            potentialPrice = potentialPrice,
            stake = stake ?: throw missingProperty("stake", "stake", reader),
            status = status ?: throw missingProperty("status", "status", reader),
            tokenStake = tokenStake ?: throw missingProperty("tokenStake", "tokenStake", reader),
            ticketNumber = ticketNumber ?: throw missingProperty("ticketNumber", "receipt", reader),
            cashoutOffer = cashoutOffer,
            shouldPoll = shouldPoll,
            pollPeriod = pollPeriod,
            akoBonus = akoBonus,
            betType = betType ?: throw missingProperty("betType", "betTypeRef", reader)
        )
    }

    /**
     * This method does not accept a null response; callers that may pass null must use nullSafe(),
     * which deals with null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: PlayerBetDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all twenty keys in the same order and with the same JSON names as the options
        // table, so fromJson can read this output back.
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
        legsAdapter.toJson(writer, value_.legs)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("numLines")
        intAdapter.toJson(writer, value_.numLines)
        writer.name("placedDate")
        placedDateAdapter.toJson(writer, value_.placedDate)
        // Optional values are passed to their adapters even when null; whether a null then appears
        // in the output depends on that adapter and on the writer's serializeNulls setting.
        writer.name("settledDate")
        settledDateAdapter.toJson(writer, value_.settledDate)
        writer.name("potentialPayout")
        bigDecimalAdapter.toJson(writer, value_.potentialPayout)
        writer.name("potentialPrice")
        priceAdapter.toJson(writer, value_.potentialPrice)
        writer.name("stake")
        stakeAdapter.toJson(writer, value_.stake)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("tokenStake")
        stringAdapter.toJson(writer, value_.tokenStake)
        writer.name("receipt")
        stringAdapter.toJson(writer, value_.ticketNumber)
        writer.name("cashout")
        cashoutAdapter.toJson(writer, value_.cashoutOffer)
        writer.name("poll")
        pollAdapter.toJson(writer, value_.shouldPoll)
        writer.name("pollPeriod")
        pollPeriodAdapter.toJson(writer, value_.pollPeriod)
        writer.name("bonusInfo")
        bonusAdapter.toJson(writer, value_.akoBonus)
        writer.name("betTypeRef")
        betTypeAdapter.toJson(writer, value_.betType)
        writer.endObject()
    }

    /**
     * The capacity 43 is the exact final length: 21 characters for "GeneratedJsonAdapter(", 21 for
     * "PlayerBetDataResponse" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PlayerBetDataResponse")
            .append(')')
    }
}
