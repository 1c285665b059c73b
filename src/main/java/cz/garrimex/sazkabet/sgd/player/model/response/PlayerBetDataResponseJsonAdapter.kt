/*
 * Reads and writes a player's bet record as a JSON object for Moshi, mapping twenty JSON keys onto
 * the constructor parameters of PlayerBetDataResponse. fromJson walks the object one key at a
 * time. It matches each name against the options table and hands the value to a delegate adapter
 * that was fetched once from the Moshi instance in the constructor. Required values are checked
 * twice: an explicit JSON null fails at once, and a key that never appeared fails after the object
 * is closed. toJson writes the same twenty keys in the same order. Five JSON keys differ from
 * their Kotlin names: receipt, cashout, poll, bonusInfo and betTypeRef.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import cz.garrimex.sazkabet.sgd.player.model.BetType

import betting.BetStatus

import java.math.BigDecimal
import java.time.ZonedDateTime

/**
 * All delegate adapters are looked up in the constructor, so a Moshi instance with no adapter for
 * BetStatus, BetType or another field type fails when this adapter is built, not on the first
 * parse.
 */
class PlayerBetDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerBetDataResponse>() {
    /**
     * selectName returns a position in this list, and that position picks the when branch in
     * fromJson. "id" is 0 and "betTypeRef" is 19, so inserting or removing a key shifts every
     * later branch onto the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", "isSettled", "winnings", "refunds", "legs", "name", "numLines",
            "placedDate", "settledDate", "potentialPayout", "potentialPrice", "stake",
            "status", "tokenStake", "receipt", "cashout", "poll", "pollPeriod", "bonusInfo",
            "betTypeRef"
    )

    /**
     * One String delegate serves id, name, tokenStake and receipt. The third argument only names
     * the field in lookup errors and does not change parsing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Boolean::class.java is the primitive type, unlike the boxed type requested for poll below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSettled")
    /**
     * Shared by winnings, refunds and potentialPayout. None of these three is checked for null or
     * absence.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal?> =  moshi.adapter(BigDecimal::class.java, emptySet(), "winnings")
    private val legsAdapter: JsonAdapter<List<PlayerBetLegResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, PlayerBetLegResponse::class.java), emptySet(), "legs")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "numLines")
    private val placedDateAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "placedDate")
    private val settledDateAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "settledDate")
    private val potentialPriceAdapter: JsonAdapter<PlayerBetPriceResponse?> = moshi.adapter(PlayerBetPriceResponse::class.java, emptySet(), "potentialPrice")
    /**
     * stake gets its own BigDecimal delegate, typed non-null to match stake being required in
     * fromJson.
     */
    private val stakeAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "stake")
    private val statusAdapter: JsonAdapter<BetStatus> = moshi.adapter(BetStatus::class.java, emptySet(), "status")
    private val cashoutOfferAdapter: JsonAdapter<PlayerBetCashoutOffer?> = moshi.adapter(PlayerBetCashoutOffer::class.java, emptySet(), "cashoutOffer")
    /**
     * javaObjectType asks Moshi for the boxed Boolean, whose built-in adapter accepts JSON null.
     * pollPeriodAdapter does the same for Long.
     */
    private val pollAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shouldPoll")
    private val pollPeriodAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "pollPeriod")
    private val bonusInfoAdapter: JsonAdapter<PlayerBetBonus?> = moshi.adapter(PlayerBetBonus::class.java, emptySet(), "akoBonus")
    private val betTypeAdapter: JsonAdapter<BetType> =  moshi.adapter(BetType::class.java, emptySet(), "betType")

    /**
     * Expects the reader to be positioned at the start of an object. Every local starts as null so
     * that a key never seen can be told apart after the loop. If a key repeats, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): PlayerBetDataResponse {
        reader.beginObject()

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

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    // A key present with a JSON null fails here, and the error names both property
                    // id and JSON key id. The case where the key is absent is caught after
                    // endObject.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    isSettled = this.booleanAdapter.fromJson(reader)
                    if (isSettled == null) throw Util.unexpectedNull("isSettled", "isSettled", reader)
                }
                2 -> {
                    // Optional: a winnings value that is null or missing stays null and is passed
                    // through unchanged.
                    winnings = this.bigDecimalAdapter.fromJson(reader)
                }
                3 -> {
                    refunds = this.bigDecimalAdapter.fromJson(reader)
                }
                4 -> {
                    legs = this.legsAdapter.fromJson(reader)
                    if (legs == null) throw Util.unexpectedNull("legs", "legs", reader)
                }
                5 -> {
                    name = this.stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                }
                6 -> {
                    numLines = this.intAdapter.fromJson(reader)
                    if (numLines == null) throw Util.unexpectedNull("numLines", "numLines", reader)
                }
                7 -> {
                    placedDate = this.placedDateAdapter.fromJson(reader)
                    if (placedDate == null) throw Util.unexpectedNull("placedDate", "placedDate", reader)
                }
                8 -> {
                    settledDate = this.settledDateAdapter.fromJson(reader)
                }
                9 -> {
                    potentialPayout = this.bigDecimalAdapter.fromJson(reader)
                }
                10 -> {
                    potentialPrice = this.potentialPriceAdapter.fromJson(reader)
                }
                11 -> {
                    stake = this.stakeAdapter.fromJson(reader)
                    if (stake == null) throw Util.unexpectedNull("stake", "stake", reader)
                }
                12 -> {
                    status = this.statusAdapter.fromJson(reader)
                    if (status == null) throw Util.unexpectedNull("status", "status", reader)
                }
                13 -> {
                    tokenStake = this.stringAdapter.fromJson(reader)
                    if (tokenStake == null) throw Util.unexpectedNull("tokenStake", "tokenStake", reader)
                }
                14 -> {
                    ticketNumber = this.stringAdapter.fromJson(reader)
                    // The Kotlin property ticketNumber is read from JSON key receipt, so errors
                    // name both.
                    if (ticketNumber == null) throw Util.unexpectedNull("ticketNumber", "receipt", reader)
                }
                15 -> {
                    // Optional: the JSON key cashout fills cashoutOffer, and it may be null or
                    // absent.
                    cashoutOffer = this.cashoutOfferAdapter.fromJson(reader)
                }
                16 -> {
                    shouldPoll = this.pollAdapter.fromJson(reader)
                }
                17 -> {
                    pollPeriod = this.pollPeriodAdapter.fromJson(reader)
                }
                18 -> {
                    akoBonus = this.bonusInfoAdapter.fromJson(reader)
                }
                19 -> {
                    betType = this.betTypeAdapter.fromJson(reader)
                    // The JSON key betTypeRef fills the required property betType.
                    if (betType == null) throw Util.unexpectedNull("betType", "betTypeRef", reader)
                }
                -1 -> {
                    // selectName returns -1 without consuming the name, so both the name and its
                    // whole value (object, array or scalar) must be skipped to keep the reader
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace. Presence checks run only after the whole object is read, so
        // key order in the payload does not matter.
        reader.endObject()

        // Example: a payload with every key except stake passes the loop with stake still null. It
        // then throws at the stake check below, naming property stake and JSON key stake.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (isSettled == null) throw Util.missingProperty("isSettled", "isSettled", reader)
        if (legs == null) throw Util.missingProperty("legs", "legs", reader)
        if (name == null) throw Util.missingProperty("name", "name", reader)
        if (numLines == null) throw Util.missingProperty("numLines", "numLines", reader)
        if (placedDate == null) throw Util.missingProperty("placedDate", "placedDate", reader)
        if (stake == null) throw Util.missingProperty("stake", "stake", reader)
        if (status == null) throw Util.missingProperty("status", "status", reader)
        if (tokenStake == null) throw Util.missingProperty("tokenStake", "tokenStake", reader)
        // The error pairs the property ticketNumber with its JSON key receipt.
        if (ticketNumber == null) throw Util.missingProperty("ticketNumber", "receipt", reader)
        if (betType == null) throw Util.missingProperty("betType", "betTypeRef", reader)

        // Optional values are null when their keys were absent. Required ones are smart-cast to
        // non-null by the checks above.
        return PlayerBetDataResponse(
            id = id,
            isSettled = isSettled,
            winnings = winnings,
            refunds = refunds,
            legs = legs,
            name = name,
            numLines = numLines,
            placedDate = placedDate,
            settledDate = settledDate,
            potentialPayout = potentialPayout,
            potentialPrice = potentialPrice,
            stake = stake,
            status = status,
            tokenStake = tokenStake,
            ticketNumber = ticketNumber,
            cashoutOffer = cashoutOffer,
            shouldPoll = shouldPoll,
            pollPeriod = pollPeriod,
            akoBonus = akoBonus,
            betType = betType,
        )
    }

    /**
     * Writes all twenty keys in the order of the options table, optional ones included, using the
     * JSON key names rather than the Kotlin property names.
     */
    override fun toJson(writer: JsonWriter, response: PlayerBetDataResponse?) {
        // A null top-level value is rejected, so callers that may pass null must use nullSafe() on
        // this adapter.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, response.id)
        writer.name("isSettled")
        this.booleanAdapter.toJson(writer, response.isSettled)
        writer.name("winnings")
        this.bigDecimalAdapter.toJson(writer, response.winnings)
        writer.name("refunds")
        this.bigDecimalAdapter.toJson(writer, response.refunds)
        writer.name("legs")
        this.legsAdapter.toJson(writer, response.legs)
        writer.name("name")
        this.stringAdapter.toJson(writer, response.name)
        writer.name("numLines")
        this.intAdapter.toJson(writer, response.numLines)
        writer.name("placedDate")
        this.placedDateAdapter.toJson(writer, response.placedDate)
        writer.name("settledDate")
        this.settledDateAdapter.toJson(writer, response.settledDate)
        writer.name("potentialPayout")
        this.bigDecimalAdapter.toJson(writer, response.potentialPayout)
        writer.name("potentialPrice")
        this.potentialPriceAdapter.toJson(writer, response.potentialPrice)
        writer.name("stake")
        this.stakeAdapter.toJson(writer, response.stake)
        writer.name("status")
        this.statusAdapter.toJson(writer, response.status)
        writer.name("tokenStake")
        this.stringAdapter.toJson(writer, response.tokenStake)
        // ticketNumber goes out under the key receipt, matching what fromJson reads.
        writer.name("receipt")
        this.stringAdapter.toJson(writer, response.ticketNumber)
        writer.name("cashout")
        this.cashoutOfferAdapter.toJson(writer, response.cashoutOffer)
        writer.name("poll")
        this.pollAdapter.toJson(writer, response.shouldPoll)
        writer.name("pollPeriod")
        this.pollPeriodAdapter.toJson(writer, response.pollPeriod)
        writer.name("bonusInfo")
        this.bonusInfoAdapter.toJson(writer, response.akoBonus)
        writer.name("betTypeRef")
        this.betTypeAdapter.toJson(writer, response.betType)

        writer.endObject()
    }

    override fun toString(): String {
        // 43 is the exact length of GeneratedJsonAdapter(PlayerBetDataResponse): 21 + 21 + 1
        // characters.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("PlayerBetDataResponse").append(')')
        }
    }
}
