/*
 * Converts a selection payload between a JSON object and SelectionPayload through Moshi, and every
 * one of its seven fields is required. fromJson matches each key to an options index and reads the
 * value with a string, status, boolean or int adapter created once from Moshi. It builds the
 * payload only after the object closes. toJson writes all seven keys back in the same order under
 * the same names. lp_num and lp_den stay strings, and nothing here converts them to numbers.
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

class SelectionPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<SelectionPayload>() {
    /**
     * The order gives the indices that selectName returns: ev_mkt_id is 0 and lp_num is 6,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ev_mkt_id", "status",
        "displayed", "disporder", "fb_result", "lp_den", "lp_num")

    /**
     * Serves ev_mkt_id, fb_result, lp_den and lp_num; the name argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "evMktId")

    private val statusAdapter: JsonAdapter<ActivityStatus> = moshi.adapter<ActivityStatus>(ActivityStatus::class.java,
        setOf(WebSockStatus()), "status")

    /**
     * YesNoBoolean-qualified, so displayed is converted with the same qualifier as in the event
     * and market adapters.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
        setOf(YesNoBoolean()), "displayed")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
        emptySet(), "disporder")

    /**
     * Each field must appear with a non-null value. An explicit null throws at its key, an absent
     * key throws after the object closes, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): SelectionPayload {
        var evMktId: String? = null
        var status: ActivityStatus? = null
        var displayed: Boolean? = null
        var disporder: Int? = null
        var fbResult: String? = null
        var lpDen: String? = null
        var lpNum: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and its value keeps unknown keys, nested or not, from
                    // breaking the loop.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    evMktId = stringAdapter.fromJson(reader)
                    if (evMktId == null) {
                        throw unexpectedNull("evMktId", "ev_mkt_id", reader)
                    }
                }
                1 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw unexpectedNull("status", "status", reader)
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
                    fbResult = stringAdapter.fromJson(reader)
                    if (fbResult == null) {
                        throw unexpectedNull("fbResult", "fb_result", reader)
                    }
                }
                5 -> {
                    // lp_den is read as text with no numeric check, so a non-numeric value is
                    // accepted here.
                    lpDen = stringAdapter.fromJson(reader)
                    if (lpDen == null) {
                        throw unexpectedNull("lpDen", "lp_den", reader)
                    }
                }
                6 -> {
                    lpNum = stringAdapter.fromJson(reader)
                    if (lpNum == null) {
                        throw unexpectedNull("lpNum", "lp_num", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Named arguments are evaluated in the order written, so when several keys are missing the
        // first one reported is the earliest listed, evMktId before status.
        return SelectionPayload(
            evMktId = evMktId ?: throw missingProperty("evMktId", "ev_mkt_id", reader),
            status = status ?: throw missingProperty("status", "status", reader),
            displayed = displayed ?: throw missingProperty("displayed", "displayed", reader),
            disporder = disporder ?: throw missingProperty("disporder", "disporder", reader),
            fbResult = fbResult ?: throw missingProperty("fbResult", "fb_result", reader),
            lpDen = lpDen ?: throw missingProperty("lpDen", "lp_den", reader),
            lpNum = lpNum ?: throw missingProperty("lpNum", "lp_num", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SelectionPayload?) {
        if (value_ == null) {
            // Null input is refused; wrap this adapter with nullSafe() to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ev_mkt_id")
        stringAdapter.toJson(writer, value_.evMktId)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("displayed")
        booleanAdapter.toJson(writer, value_.displayed)
        writer.name("disporder")
        intAdapter.toJson(writer, value_.disporder)
        writer.name("fb_result")
        stringAdapter.toJson(writer, value_.fbResult)
        writer.name("lp_den")
        stringAdapter.toJson(writer, value_.lpDen)
        writer.name("lp_num")
        stringAdapter.toJson(writer, value_.lpNum)
        writer.endObject()
    }

    /**
     * Capacity 38 equals 21 for the prefix, 16 for SelectionPayload and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SelectionPayload").append(')')
    }
}
