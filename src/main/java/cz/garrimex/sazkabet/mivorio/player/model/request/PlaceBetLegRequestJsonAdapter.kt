/*
 * Converts PlaceBetLegRequest to and from a JSON object with the keys documentId, options and
 * outcomes. It hands each value to an adapter that the Moshi instance supplies at construction.
 * Reading stores each key's value in a nullable local as the key appears, in any order. The
 * request is built only after the object closes, so a missing or null required key throws a Moshi
 * exception instead of producing a partial object.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PlaceBetLegRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceBetLegRequest>() {
    /**
     * selectName returns the index of a matched key in this list (0 for documentId through 2 for
     * outcomes), or -1 for any other key. The branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("documentId", "options",
            "outcomes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "documentId")

    private val placeBetLegsOptionsRequestAdapter: JsonAdapter<PlaceBetLegsOptionsRequest> =
            moshi.adapter(PlaceBetLegsOptionsRequest::class.java, emptySet(), "legsOptions")

    private val listOfPlaceBetLegOutcomeRequestAdapter:
            JsonAdapter<List<PlaceBetLegOutcomeRequest>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PlaceBetLegOutcomeRequest::class.java),
            emptySet(), "outcomes")

    override fun toString(): String = "GeneratedJsonAdapter(${"PlaceBetLegRequest"})"

    override fun fromJson(reader: JsonReader): PlaceBetLegRequest {
        var documentId: String? = null
        var legsOptions: PlaceBetLegsOptionsRequest? = null
        var outcomes: List<PlaceBetLegOutcomeRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null is rejected at once, and the error names
                // both the Kotlin property and the JSON key. If a key appears twice, the later
                // assignment overwrites the earlier one.
                0 -> documentId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("documentId", "documentId", reader)
                1 -> legsOptions = placeBetLegsOptionsRequestAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("legsOptions", "options", reader)
                2 -> outcomes = listOfPlaceBetLegOutcomeRequestAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("outcomes", "outcomes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are only detected here, after the whole object has been read. For example,
        // {"documentId":"a"} throws missingProperty for legsOptions under the JSON name options.
        return PlaceBetLegRequest(
                documentId = documentId ?: throw Util.missingProperty("documentId", "documentId",
                        reader),
                legsOptions = legsOptions ?: throw Util.missingProperty("legsOptions", "options",
                        reader),
                outcomes = outcomes ?: throw Util.missingProperty("outcomes", "outcomes", reader)
        )
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PlaceBetLegRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("documentId")
        stringAdapter.toJson(writer, value.documentId)
        writer.name("options")
        placeBetLegsOptionsRequestAdapter.toJson(writer, value.legsOptions)
        writer.name("outcomes")
        listOfPlaceBetLegOutcomeRequestAdapter.toJson(writer, value.outcomes)
        writer.endObject()
    }
}
