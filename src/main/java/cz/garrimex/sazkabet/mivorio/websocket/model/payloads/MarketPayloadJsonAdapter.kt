/*
 * Converts a market payload between a JSON object and MarketPayload through Moshi. fromJson reads
 * keys in any order and maps each to an options index. It hands each value to one of six adapters
 * fetched once from Moshi in the constructor, then checks that every required field arrived before
 * building the payload. toJson always writes all ten keys in a fixed order under the same names,
 * so its output parses back through fromJson. Only hcap_values is optional; the other nine fields
 * must be present and non-null.
 */
package cz.garrimex.sazkabet.mivorio.websocket.model.payloads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import cz.garrimex.sazkabet.mivorio.moshiadapters.WebSockStatus
import cz.garrimex.sazkabet.mivorio.moshiadapters.YesNoBoolean
import app.betting3.ActivityStatus
import app.betting3.MarketType

class MarketPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<MarketPayload>() {
    /**
     * Ten names, indexed 0 to 9 in this order; for example mkt_type is index 7, which is the
     * branch that calls mktTypeAdapter. Keep this list in step with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bet_in_run", "bir_index",
        "displayed", "disporder", "ev_id", "hcap_values", "mkt_sort", "mkt_type", "raw_hcap",
        "status")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
        setOf(YesNoBoolean()), "betInRun")

    /**
     * Shared by bir_index, ev_id, mkt_sort and raw_hcap, which are all kept as plain strings with
     * no conversion.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "birIndex")

    /**
     * A primitive Int adapter, so disporder is required here, unlike the nullable display order of
     * the event payload.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
        emptySet(), "disporder")

    /**
     * Declared nullable so hcap_values may be absent or JSON null; parsing of HcapValues itself is
     * left to whatever adapter Moshi resolves.
     */
    private val hcapValuesAdapter: JsonAdapter<HcapValues?> = moshi.adapter<HcapValues?>(HcapValues::class.java,
        emptySet(), "hcapValues")

    /**
     * Unqualified, unlike statusAdapter, so MarketType goes through Moshi's plain lookup for that
     * type.
     */
    private val mktTypeAdapter: JsonAdapter<MarketType> = moshi.adapter<MarketType>(MarketType::class.java,
        emptySet(), "mktType")

    private val statusAdapter: JsonAdapter<ActivityStatus> = moshi.adapter<ActivityStatus>(ActivityStatus::class.java,
        setOf(WebSockStatus()), "status")

    /**
     * Required values that arrive as JSON null fail immediately, with both the Kotlin and JSON
     * names in the error. Required keys that never arrive fail after endObject through
     * missingProperty. A key sent twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): MarketPayload {
        var betInRun: Boolean? = null
        var birIndex: String? = null
        var displayed: Boolean? = null
        var disporder: Int? = null
        var evId: String? = null
        var hcapValues: HcapValues? = null
        var mktSort: String? = null
        var mktType: MarketType? = null
        var rawHcap: String? = null
        var status: ActivityStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their full value, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    betInRun = booleanAdapter.fromJson(reader)
                    if (betInRun == null) {
                        throw unexpectedNull("betInRun", "bet_in_run", reader)
                    }
                }
                1 -> {
                    birIndex = stringAdapter.fromJson(reader)
                    if (birIndex == null) {
                        throw unexpectedNull("birIndex", "bir_index", reader)
                    }
                }
                2 -> {
                    displayed = booleanAdapter.fromJson(reader)
                    if (displayed == null) {
                        throw unexpectedNull("displayed", "displayed", reader)
                    }
                }
                3 -> {
                    disporder = intAdapter.fromJson(reader)
                    if (disporder == null) {
                        throw unexpectedNull("disporder", "disporder", reader)
                    }
                }
                4 -> {
                    evId = stringAdapter.fromJson(reader)
                    if (evId == null) {
                        throw unexpectedNull("evId", "ev_id", reader)
                    }
                }
                5 -> {
                    // No null check here; hcapValues stays null if the key is missing or null.
                    hcapValues = hcapValuesAdapter.fromJson(reader)
                }
                6 -> {
                    mktSort = stringAdapter.fromJson(reader)
                    if (mktSort == null) {
                        throw unexpectedNull("mktSort", "mkt_sort", reader)
                    }
                }
                7 -> {
                    mktType = mktTypeAdapter.fromJson(reader)
                    if (mktType == null) {
                        throw unexpectedNull("mktType", "mkt_type", reader)
                    }
                }
                8 -> {
                    rawHcap = stringAdapter.fromJson(reader)
                    if (rawHcap == null) {
                        throw unexpectedNull("rawHcap", "raw_hcap", reader)
                    }
                }
                9 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw unexpectedNull("status", "status", reader)
                    }
                }
            }
        }
        // Closing the object first leaves the reader past this payload even when a
        // missing-property error is then thrown.
        reader.endObject()
        return MarketPayload(
            betInRun = betInRun ?: throw missingProperty("betInRun", "bet_in_run", reader),
            birIndex = birIndex ?: throw missingProperty("birIndex", "bir_index", reader),
            displayed = displayed ?: throw missingProperty("displayed", "displayed", reader),
            disporder = disporder ?: throw missingProperty("disporder", "disporder", reader),
            evId = evId ?: throw missingProperty("evId", "ev_id", reader),
            hcapValues = hcapValues,
            mktSort = mktSort ?: throw missingProperty("mktSort", "mkt_sort", reader),
            mktType = mktType ?: throw missingProperty("mktType", "mkt_type", reader),
            rawHcap = rawHcap ?: throw missingProperty("rawHcap", "raw_hcap", reader),
            status = status ?: throw missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarketPayload?) {
        if (value_ == null) {
            // A null MarketPayload is never written; wrap this adapter with nullSafe() where null
            // must be emitted.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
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
        // The hcap_values name is written even when the value is null; that null goes to the
        // nullable adapter unchanged.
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
     * Capacity 35 matches the result exactly: 21 for the prefix, 13 for MarketPayload and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MarketPayload").append(')')
    }
}
