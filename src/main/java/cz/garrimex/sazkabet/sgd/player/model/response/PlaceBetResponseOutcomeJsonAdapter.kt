/*
 * Converts PlaceBetResponseOutcome to and from JSON with Moshi. fromJson maps each recognised key
 * to a nullable local by its index in options, skips unknown keys, and builds the outcome after
 * endObject. Only id is required. The five descriptive strings share one nullable String adapter
 * in both directions, and toJson writes all six keys in a fixed order.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaceBetResponseOutcomeJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceBetResponseOutcome>() {
    /**
     * The order here sets the selectName indices 0 to 5 used below. Index 4, "typeName", feeds
     * leagueName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "categoryName", "eventName", "name", "typeName", "marketName")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * This single String adapter serves all five optional fields. Its values may be null because
     * none of those fields check for null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "categoryName")

    override fun fromJson(reader: JsonReader): PlaceBetResponseOutcome {
        reader.beginObject()
        var id: String? = null
        var categoryName: String? = null
        var eventName: String? = null
        var name: String? = null
        var leagueName: String? = null
        var marketName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null id throws unexpectedNull immediately. A missing id is reported
                // only after the whole object is read.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> categoryName = stringAdapter.fromJson(reader)
                2 -> eventName = stringAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader)
                // The JSON key "typeName" is stored in leagueName, following the @Json mapping on
                // the data class.
                4 -> leagueName = stringAdapter.fromJson(reader)
                5 -> marketName = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"id":"7","name":"X"} gives an outcome with id "7", name "X" and the four
        // other strings null.
        return PlaceBetResponseOutcome(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            categoryName = categoryName,
            eventName = eventName,
            name = name,
            leagueName= leagueName,
            marketName = marketName
        )
    }

    override fun toJson(writer: JsonWriter, marketDetail: PlaceBetResponseOutcome?) {
        if (marketDetail == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, marketDetail.id)
        writer.name("categoryName")
        stringAdapter.toJson(writer, marketDetail.categoryName)
        writer.name("eventName")
        stringAdapter.toJson(writer, marketDetail.eventName)
        writer.name("name")
        stringAdapter.toJson(writer, marketDetail.name)
        writer.name("typeName")
        // leagueName is written back under "typeName", so serialising and parsing keep the same
        // key.
        stringAdapter.toJson(writer, marketDetail.leagueName)
        writer.name("marketName")
        stringAdapter.toJson(writer, marketDetail.marketName)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("PlaceBetResponseOutcome")
            append(')')
        }
    }
}
