/*
 * Converts the PlaceBetResponse envelope to and from JSON with Moshi. The payload under "data" is
 * passed to the PlaceBetResponseData adapter, and the "actions" and "errors" lists go to list
 * adapters built for ResponseAction and ErrorResponse. Reading collects values in nullable locals
 * and builds the envelope only after the object closes. Only data is required.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlaceBetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceBetResponse>() {
    /**
     * Indices 0, 1 and 2 returned by selectName follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "actions", "errors")
    private val dataAdapter: JsonAdapter<PlaceBetResponseData> = moshi.adapter(PlaceBetResponseData::class.java, emptySet(), "data")
    /**
     * The parameterized List type makes Moshi build a list adapter that uses the ResponseAction
     * adapter for each element.
     */
    private val actionsAdapter: JsonAdapter<List<ResponseAction>> = moshi.adapter(Types.newParameterizedType(List::class.java, ResponseAction::class.java), emptySet(), "actions")
    private val errorsAdapter: JsonAdapter<List<ErrorResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, ErrorResponse::class.java), emptySet(), "errors")

    override fun fromJson(reader: JsonReader): PlaceBetResponse {
        reader.beginObject()
        var data: PlaceBetResponseData? = null
        var actions: List<ResponseAction>? = null
        var errors: List<ErrorResponse>? = null
        while (reader.hasNext()) {
            // Keys not listed in options give -1 and are skipped with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Error reports use "data_" as the property name and "data" as the JSON key. An
                // explicit null fails here, and an absent key fails at construction.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                // A null or absent actions or errors list stays null, so a response may carry data
                // with no actions or errors.
                1 -> actions = actionsAdapter.fromJson(reader)
                2 -> errors = errorsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PlaceBetResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            actions = actions,
            errors = errors
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaceBetResponse?) {
        // A null envelope is rejected, and callers must wrap the adapter with nullSafe to write
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("actions")
        actionsAdapter.toJson(writer, value_.actions)
        writer.name("errors")
        errorsAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("PlaceBetResponse")
            append(')')
        }
    }
}
