/*
 * Converts between MarketPayload and a JSON object with snake_case keys, using delegate adapters
 * that are built once from the given Moshi and used for both reading and writing. Reading walks
 * the object's keys once and matches each to an index in options. It decodes the value into a
 * nullable local and then builds the payload, failing if any field other than hcap_values is
 * absent or null. Writing emits all ten keys in the same fixed order. stringAdapter serves four
 * fields and booleanAdapter serves two.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.websock.data.payloads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import cz.garrimex.sazkabet.sgd.moshiadapters.WebSockStatus
import cz.garrimex.sazkabet.sgd.moshiadapters.YesNoBoolean

import com.squareup.moshi.internal.Util

import app.betting3.ActivityStatus as OutcomeStatus
import app.betting3.MarketType as OutcomeType

class MarketPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarketPayload>() {
    /**
     * selectName returns a key's position in this list, or -1 if the key is not in it, and
     * fromJson's branches rely on these positions. Reordering or inserting a key without
     * renumbering those branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "bet_in_run",
            "bir_index",
            "displayed",
            "disporder",
            "ev_id",
            "hcap_values",
            "mkt_sort",
            "mkt_type",
            "raw_hcap",
            "status",
        )

    /**
     * The YesNoBoolean qualifier applies to both bet_in_run and displayed, because this one
     * adapter reads and writes both.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            setOf(YesNoBoolean()),
            "betInRun",
        )

    /**
     * It has no qualifier and is shared by bir_index, ev_id, mkt_sort and raw_hcap, so all four
     * are read and written the same way.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "birIndex",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "disporder",
        )

    /**
     * It is typed as nullable because hcap_values is the only key that may be null or absent.
     */
    private val hcapValuesAdapter: JsonAdapter<HcapValues?> =
        moshi.adapter(
            HcapValues::class.java,
            emptySet(),
            "hcapValues",
        )

    private val mktTypeAdapter: JsonAdapter<OutcomeType?> =
        moshi.adapter(
            OutcomeType::class.java,
            emptySet(),
            "mktType",
        )

    /**
     * The WebSockStatus qualifier selects a different adapter for status, while mkt_type goes
     * through mktTypeAdapter with no qualifier.
     */
    private val statusAdapter: JsonAdapter<OutcomeStatus?> =
        moshi.adapter(
            OutcomeStatus::class.java,
            setOf(WebSockStatus()),
            "status",
        )

    /**
     * Every local starts as null so that, after the loop, an absent key can be told apart from a
     * present one. A repeated key overwrites its earlier value, so the last one wins. An explicit
     * JSON null on a required key throws unexpectedNull at once.
     */
    override fun fromJson(reader: JsonReader): MarketPayload {
        var betInRun: Boolean? = null
        var birIndex: String? = null
        var displayed: Boolean? = null
        var disporder: Int? = null
        var evId: String? = null
        var hcapValues: HcapValues? = null
        var mktSort: String? = null
        var mktType: OutcomeType? = null
        var rawHcap: String? = null
        var status: OutcomeStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    betInRun =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betInRun", "bet_in_run", reader)

                1 ->
                    birIndex =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birIndex", "bir_index", reader)

                2 ->
                    displayed =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayed", "displayed", reader)

                3 ->
                    disporder =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disporder", "disporder", reader)

                4 ->
                    evId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evId", "ev_id", reader)

                // Here a null is kept as it is, and an absent key leaves the field null.
                5 -> hcapValues = hcapValuesAdapter.fromJson(reader)
                6 ->
                    mktSort =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mktSort", "mkt_sort", reader)

                7 ->
                    mktType =
                        mktTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mktType", "mkt_type", reader)

                8 ->
                    rawHcap =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rawHcap", "raw_hcap", reader)

                9 ->
                    status =
                        statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing-key checks run only after the whole object has been consumed. For example,
        // an object with the other nine keys but no hcap_values yields hcapValues = null. If
        // raw_hcap is dropped instead, missingProperty is thrown naming rawHcap and raw_hcap.
        reader.endObject()
        return MarketPayload(
            betInRun =
                betInRun ?: throw Util.missingProperty("betInRun", "bet_in_run", reader),
            birIndex =
                birIndex ?: throw Util.missingProperty("birIndex", "bir_index", reader),
            displayed =
                displayed ?: throw Util.missingProperty("displayed", "displayed", reader),
            disporder =
                disporder ?: throw Util.missingProperty("disporder", "disporder", reader),
            evId =
                evId ?: throw Util.missingProperty("evId", "ev_id", reader),
            hcapValues = hcapValues,
            mktSort =
                mktSort ?: throw Util.missingProperty("mktSort", "mkt_sort", reader),
            mktType =
                mktType ?: throw Util.missingProperty("mktType", "mkt_type", reader),
            rawHcap =
                rawHcap ?: throw Util.missingProperty("rawHcap", "raw_hcap", reader),
            status =
                status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MarketPayload?,
    ) {
        // Only the payload itself is rejected when null. A null hcapValues inside it still reaches
        // the writer below.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The keys are written in the same order as options, and hcap_values is written even when
        // it is null. What appears in that case is up to hcapValuesAdapter and the writer's null
        // handling.
        writer.name("bet_in_run")
        booleanAdapter.toJson(writer, value_.betInRun)
        writer.name("bir_index")
        stringAdapter.toJson(writer, value_.birIndex)
        writer.name("displayed")
        booleanAdapter.toJson(writer, value_.displayed)
        writer.name("disporder")
        intAdapter.toJson(writer, value_.disporder)
        writer.name("ev_id")
        stringAdapter.toJson(writer, value_.evId)
        writer.name("hcap_values")
        hcapValuesAdapter.toJson(writer, value_.hcapValues)
        writer.name("mkt_sort")
        stringAdapter.toJson(writer, value_.mktSort)
        writer.name("mkt_type")
        mktTypeAdapter.toJson(writer, value_.mktType)
        writer.name("raw_hcap")
        stringAdapter.toJson(writer, value_.rawHcap)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * The capacity of 35 equals the label's length: 21 characters for the prefix, 13 for
     * MarketPayload and 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(").append("MarketPayload").append(')').toString()
}
