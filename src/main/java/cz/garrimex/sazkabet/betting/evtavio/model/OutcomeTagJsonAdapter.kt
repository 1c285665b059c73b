/*
 * Reads and writes OutcomeTag as a JSON object with a required type and value. fromJson takes the
 * two names in any order and skips unknown ones. It rejects a JSON null through unexpectedNull
 * while reading and a missing name through missingProperty once the object is closed. toJson
 * always writes type first, then value.
 */
package cz.garrimex.sazkabet.betting.evtavio.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import betting.ScoreType as OutcomeTagType

class OutcomeTagJsonAdapter(moshi: Moshi) : JsonAdapter<OutcomeTag>() {
    /**
     * selectName yields 0 for type and 1 for value, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val typeAdapter: JsonAdapter<OutcomeTagType> =
        moshi.adapter(OutcomeTagType::class.java, emptySet(), "type")

    private val valueAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    override fun toJson(writer: JsonWriter, value_: OutcomeTag?) {
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        this.typeAdapter.toJson(writer, value.type)
        writer.name("value")
        this.valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OutcomeTag {
        reader.beginObject()
        var type: OutcomeTagType? = null
        var value__: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 ->
                    type = this.typeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                // The error names the property as value__ and the JSON name as value, the first
                // and second arguments of each Util call.
                1 ->
                    value__ = this.valueAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "value__",
                            "value",
                            reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown name, say a third field, is skipped together with its value, so
                    // it never reaches OutcomeTag.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // type is checked before value__, so an object missing both fails on type.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (value__ == null) {
            throw Util.missingProperty("value__", "value", reader)
        }
        return OutcomeTag(
            type = type,
            value = value__
        )
    }

    /**
     * The capacity of 35 is exact: 21 chars for "GeneratedJsonAdapter(", 13 for "TelveFenTag"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TelveFenTag").append(')')
    }
}
