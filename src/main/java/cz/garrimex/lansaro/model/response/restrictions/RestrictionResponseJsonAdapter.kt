/*
 * Converts between RestrictionResponse and a JSON object with the keys ActionID and ReasonID.
 * ActionID is required, so a JSON null or a missing key raises an error. ReasonID may be null or
 * absent and then stays null. Both values are decoded by adapters for RestrictionActionId and
 * ReasonId obtained from the Moshi instance, and unknown keys are skipped. toJson always writes
 * both keys in the same order.
 */
package cz.garrimex.lansaro.model.response.restrictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import cz.garrimex.lansaro.model.response.ReasonId

import restriction.RestrictionActionId

internal class RestrictionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RestrictionResponse>() {
    /**
     * The positions 0 and 1 returned by selectName for these names drive the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ActionID", "ReasonID")

    /**
     * This adapter is typed non-null, which is why fromJson checks its result for null explicitly.
     */
    private val restrictionActionIdAdapter: JsonAdapter<RestrictionActionId> =
            moshi.adapter(RestrictionActionId::class.java,
            emptySet(), "actionId")

    private val nullableReasonIdAdapter: JsonAdapter<ReasonId?> = moshi.adapter(ReasonId::class.java, emptySet(),
            "reasonId")

    /**
     * 21 + 19 + 1 characters give the exact capacity of 41.
     */
    override fun toString(): String = StringBuilder(41)
            .append("GeneratedJsonAdapter(").append("RestrictionResponse").append(')').toString()

    override fun fromJson(reader: JsonReader): RestrictionResponse {
        reader.beginObject()
        var actionId: RestrictionActionId? = null
        var reasonId: ReasonId? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    actionId = restrictionActionIdAdapter.fromJson(reader)
                    // An explicit null ActionID throws immediately, naming both the property and
                    // its JSON key.
                    if (actionId == null) {
                        throw Util.unexpectedNull("actionId",
                                "ActionID", reader)
                    }
                }
                1 -> reasonId = nullableReasonIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // actionId stays null only if ActionID never appeared, and that case throws
        // missingProperty instead of building the object.
        return RestrictionResponse(
                actionId = actionId ?: throw Util.missingProperty("actionId",
                        "ActionID", reader),
                reasonId = reasonId
        )
    }

    /**
     * Without nullSafe, a null RestrictionResponse here throws NullPointerException.
     */
    override fun toJson(writer: JsonWriter, value: RestrictionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ActionID")
        restrictionActionIdAdapter.toJson(writer, value.actionId)
        writer.name("ReasonID")
        nullableReasonIdAdapter.toJson(writer, value.reasonId)
        writer.endObject()
    }
}
