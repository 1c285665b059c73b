/*
 * Reads Outcome from a JSON object whose names may come in any order and writes it back with all
 * seventeen names in one fixed order. fromJson keeps each value in a nullable local, lets a
 * repeated name overwrite the earlier value and skips unknown names. Once the object is closed, it
 * checks twelve required fields and builds the Outcome. handicapLow, handicapHigh, numerator,
 * denominator and group may stay null. Fields of one type share one adapter.
 */
package cz.garrimex.sazkabet.betting.evtavio.model

import group.OutcomeGroup
import java.math.BigDecimal
import java.time.ZonedDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import betting.BetResult as OutcomeStatus

/**
 * Reads and writes Outcome as a JSON object with seventeen named fields. The adapters for the
 * field types are fetched from the given Moshi once, when this adapter is constructed.
 */
class OutcomeJsonAdapter(moshi: Moshi) : JsonAdapter<Outcome>() {
    /**
     * selectName returns a name's position in this list, and the when branches 0 to 16 in fromJson
     * rely on it, so odds is 9 and tags is 16; moving a name means renumbering its branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "typeName",
            "eventRef",
            "eventName",
            "outcomeName",
            "marketName",
            "categoryName",
            "inRunning",
            "outcomeStatus",
            "odds",
            "handicapLow",
            "handicapHigh",
            "numerator",
            "denominator",
            "eventStartTime",
            "group",
            "tags"
        )

    /**
     * Shared by all seven required String fields, id through categoryName, so changing it changes
     * how every one of them is read and written.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * inRunning is required, so a null result from this adapter still fails in fromJson.
     */
    private val inRunningAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "inRunning")

    private val outcomeStatusAdapter: JsonAdapter<OutcomeStatus> =
        moshi.adapter(OutcomeStatus::class.java, emptySet(), "outcomeStatus")

    /**
     * BigDecimal and ZonedDateTime are platform classes with no built-in Moshi adapter, so the
     * Moshi passed in must supply them or this constructor throws.
     */
    private val oddsAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "odds")

    /**
     * Typed as nullable and used for both handicapLow and handicapHigh, whose nulls are kept
     * rather than rejected.
     */
    private val handicapLowAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "handicapLow")

    /**
     * Int's object class lets numerator and denominator come back as null; the same adapter serves
     * both.
     */
    private val numeratorAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "numerator")

    private val eventStartTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "eventStartTime")

    /**
     * Nullable because group is optional here: a missing or null group leaves Outcome.group null.
     */
    private val groupAdapter: JsonAdapter<OutcomeGroup?> =
        moshi.adapter(OutcomeGroup::class.java, emptySet(), "group")

    /**
     * The List element type is built at runtime because List<String> loses its argument to
     * erasure. Each element goes through Moshi's adapter for String.
     */
    private val tagsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    /**
     * Writes every field under its JSON name in the order of options. With serializeNulls off,
     * Moshi drops the name of a field written as null, so absent handicaps, fractions and group
     * leave no key.
     */
    override fun toJson(writer: JsonWriter, value_: Outcome?) {
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value.id)
        writer.name("typeName")
        this.idAdapter.toJson(writer, value.typeName)
        writer.name("eventRef")
        this.idAdapter.toJson(writer, value.eventRef)
        writer.name("eventName")
        this.idAdapter.toJson(writer, value.eventName)
        writer.name("outcomeName")
        this.idAdapter.toJson(writer, value.outcomeName)
        writer.name("marketName")
        this.idAdapter.toJson(writer, value.marketName)
        writer.name("categoryName")
        this.idAdapter.toJson(writer, value.categoryName)
        writer.name("inRunning")
        this.inRunningAdapter.toJson(writer, value.inRunning)
        writer.name("outcomeStatus")
        this.outcomeStatusAdapter.toJson(writer, value.outcomeStatus)
        writer.name("odds")
        this.oddsAdapter.toJson(writer, value.odds)
        writer.name("handicapLow")
        this.handicapLowAdapter.toJson(writer, value.handicapLow)
        writer.name("handicapHigh")
        this.handicapLowAdapter.toJson(writer, value.handicapHigh)
        writer.name("numerator")
        this.numeratorAdapter.toJson(writer, value.numerator)
        writer.name("denominator")
        this.numeratorAdapter.toJson(writer, value.denominator)
        writer.name("eventStartTime")
        this.eventStartTimeAdapter.toJson(writer, value.eventStartTime)
        writer.name("group")
        this.groupAdapter.toJson(writer, value.group)
        writer.name("tags")
        this.tagsAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Outcome {
        reader.beginObject()
        var id: String? = null
        var typeName: String? = null
        var eventRef: String? = null
        var eventName: String? = null
        var outcomeName: String? = null
        var marketName: String? = null
        var categoryName: String? = null
        var inRunning: Boolean? = null
        var outcomeStatus: OutcomeStatus? = null
        var odds: BigDecimal? = null
        var handicapLow: String? = null
        var handicapHigh: String? = null
        var numerator: Int? = null
        var denominator: Int? = null
        var eventStartTime: ZonedDateTime? = null
        var group: OutcomeGroup? = null
        var tags: List<String>? = null
        // If a name repeats, its later value overwrites the earlier one, so an object with two
        // odds entries keeps the second.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for a required field fails here through unexpectedNull. A field that
                // is simply absent is reported only after the loop, by missingProperty.
                0 ->
                    id = this.idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 ->
                    typeName = this.idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("typeName", "typeName", reader)
                2 ->
                    eventRef = this.idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventRef", "eventRef", reader)
                3 ->
                    eventName = this.idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventName", "eventName", reader)
                4 ->
                    outcomeName = this.idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("outcomeName", "outcomeName", reader)
                5 ->
                    marketName = this.idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("marketName", "marketName", reader)
                6 ->
                    categoryName = this.idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categoryName", "categoryName", reader)
                7 ->
                    inRunning = this.inRunningAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("inRunning", "inRunning", reader)
                8 ->
                    outcomeStatus = this.outcomeStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("outcomeStatus", "outcomeStatus", reader)
                9 ->
                    odds = this.oddsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("odds", "odds", reader)
                // Optional fields take whatever the adapter returns, so an explicit null and a
                // missing key end the same way.
                10 ->
                    handicapLow = this.handicapLowAdapter.fromJson(reader)
                11 ->
                    handicapHigh = this.handicapLowAdapter.fromJson(reader)
                12 ->
                    numerator = this.numeratorAdapter.fromJson(reader)
                13 ->
                    denominator = this.numeratorAdapter.fromJson(reader)
                14 ->
                    eventStartTime = this.eventStartTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventStartTime", "eventStartTime", reader)
                15 ->
                    group = this.groupAdapter.fromJson(reader)
                16 ->
                    tags = this.tagsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tags", "tags", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name and then its whole
                    // value, nested or not, must be skipped to reach the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so when both id and odds are missing the error
        // names id. Each check also smart-casts its local to non-null for the constructor below.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (typeName == null) {
            throw Util.missingProperty("typeName", "typeName", reader)
        }
        if (eventRef == null) {
            throw Util.missingProperty("eventRef", "eventRef", reader)
        }
        if (eventName == null) {
            throw Util.missingProperty("eventName", "eventName", reader)
        }
        if (outcomeName == null) {
            throw Util.missingProperty("outcomeName", "outcomeName", reader)
        }
        if (marketName == null) {
            throw Util.missingProperty("marketName", "marketName", reader)
        }
        if (categoryName == null) {
            throw Util.missingProperty("categoryName", "categoryName", reader)
        }
        if (inRunning == null) {
            throw Util.missingProperty("inRunning", "inRunning", reader)
        }
        if (outcomeStatus == null) {
            throw Util.missingProperty("outcomeStatus", "outcomeStatus", reader)
        }
        if (odds == null) {
            throw Util.missingProperty("odds", "odds", reader)
        }
        if (eventStartTime == null) {
            throw Util.missingProperty("eventStartTime", "eventStartTime", reader)
        }
        // Only a missing or null tags fails here, because an empty list is a valid value.
        if (tags == null) {
            throw Util.missingProperty("tags", "tags", reader)
        }
        return Outcome(
            id =  id,
            typeName =  typeName,
            eventRef =  eventRef,
            eventName =  eventName,
            outcomeName =  outcomeName,
            marketName =  marketName,
            categoryName =  categoryName,
            inRunning =  inRunning,
            outcomeStatus =  outcomeStatus,
            odds =  odds,
            handicapLow =  handicapLow,
            handicapHigh =  handicapHigh,
            numerator =  numerator,
            denominator =  denominator,
            eventStartTime =  eventStartTime,
            group =  group,
            tags =  tags
        )
    }

    /**
     * The capacity of 32 fits exactly: "GeneratedJsonAdapter(" is 21 chars, "TelveFen" is 10 and
     * ")" is 1.
     */
    override fun toString(): String = buildString(32) {
        // The label is fixed text that depends neither on the Moshi instance nor on the adapters
        // held.
        append("GeneratedJsonAdapter(").append("TelveFen").append(')')
    }
}
