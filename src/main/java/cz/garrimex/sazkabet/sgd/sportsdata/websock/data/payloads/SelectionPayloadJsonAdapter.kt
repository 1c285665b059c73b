/*
 * Converts SelectionPayload to and from a JSON object. It builds four delegate adapters, one
 * String, one qualified status, one qualified boolean and one Int, and reuses them across the
 * seven keys. fromJson gathers values by options index and then requires all seven. toJson writes
 * them back in the same key order.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.websock.data.payloads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.sazkabet.sgd.moshiadapters.WebSockStatus
import cz.garrimex.sazkabet.sgd.moshiadapters.YesNoBoolean
import app.betting3.ActivityStatus as OutcomeStatus

class SelectionPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelectionPayload>() {
    /**
     * The when branches in fromJson use these positions (0 ev_mkt_id through 6 lp_num), so the
     * list and the branches must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ev_mkt_id", "status",
        "displayed", "disporder", "fb_result", "lp_den", "lp_num"
    )

    /**
     * This plain String adapter also reads and writes fb_result.
     */
    private val evMktIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "evMktId"
    )
    /**
     * Passing the WebSockStatus qualifier selects the same status adapter that the property
     * annotation names, so reading and writing match that adapter rather than the default one for
     * OutcomeStatus.
     */
    private val statusAdapter: JsonAdapter<OutcomeStatus> = moshi.adapter(
        OutcomeStatus::class.java,
        setOf(WebSockStatus()), "status")
    /**
     * The YesNoBoolean qualifier routes displayed through its own adapter in both fromJson and
     * toJson.
     */
    private val displayedAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        setOf(YesNoBoolean()), "displayed")
    /**
     * This single Int adapter serves disporder, lp_den and lp_num.
     */
    private val disporderAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "disporder")

    /**
     * 38 is 21 chars for "GeneratedJsonAdapter(", 16 for "SelectionPayload" and 1 for ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SelectionPayload")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SelectionPayload {
        var evMktId: String? = null
        var status: OutcomeStatus? = null
        var displayed: Boolean? = null
        var disporder: Int? = null
        var fbResult: String? = null
        var lpDen: Int? = null
        var lpNum: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name stays unread after selectName, so it is skipped together
                    // with its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> evMktId = evMktIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evMktId",
                    "ev_mkt_id", reader)
                1 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                2 -> displayed = displayedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayed",
                    "displayed", reader)
                3 -> disporder = disporderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disporder",
                    "disporder", reader)
                // fb_result reuses the ev_mkt_id String adapter, and a JSON null here throws with
                // the fbResult and fb_result names.
                4 -> fbResult = evMktIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fbResult",
                    "fb_result", reader)
                // lp_den and lp_num both go through disporderAdapter, and a null in either one
                // throws.
                5 -> lpDen = disporderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lpDen",
                    "lp_den", reader)
                6 -> lpNum = disporderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lpNum",
                    "lp_num", reader)
            }
        }
        reader.endObject()
        // Every one of the seven fields is required. The first absent key in this order is the one
        // reported, so an object missing both "status" and "lp_num" fails on status.
        return SelectionPayload(
            evMktId = evMktId ?: throw Util.missingProperty("evMktId", "ev_mkt_id", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            displayed = displayed ?: throw Util.missingProperty("displayed", "displayed", reader),
            disporder = disporder ?: throw Util.missingProperty("disporder", "disporder", reader),
            fbResult = fbResult ?: throw Util.missingProperty("fbResult", "fb_result", reader),
            lpDen = lpDen ?: throw Util.missingProperty("lpDen", "lp_den", reader),
            lpNum = lpNum ?: throw Util.missingProperty("lpNum", "lp_num", reader),
        )
    }

    override fun toJson(writer: JsonWriter, payload: SelectionPayload?) {
        if (payload == null) {
            // A null payload throws rather than emitting JSON null, so nullable uses need
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ev_mkt_id")
        evMktIdAdapter.toJson(writer, payload.evMktId)
        writer.name("status")
        statusAdapter.toJson(writer, payload.status)
        writer.name("displayed")
        displayedAdapter.toJson(writer, payload.displayed)
        writer.name("disporder")
        disporderAdapter.toJson(writer, payload.disporder)
        writer.name("fb_result")
        // The same shared adapters used in fromJson write the values back, keeping serialization
        // symmetric with parsing.
        evMktIdAdapter.toJson(writer, payload.fbResult)
        writer.name("lp_den")
        disporderAdapter.toJson(writer, payload.lpDen)
        writer.name("lp_num")
        disporderAdapter.toJson(writer, payload.lpNum)
        writer.endObject()
    }
}
