/*
 * Converts OutcomeTag to and from a JSON object with the keys "type" and "value", handing each
 * field to an adapter that the given Moshi supplies. Reading walks the object's names in any
 * order, keeps the last value seen for a repeated key and skips unknown keys. Both fields must be
 * present and non-null once the object ends. Writing emits type, then value.
 */
package cz.garrimex.sazkabet.betting.evtavio.shared

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import betting.ScoreType
import java.io.IOException

class OutcomeTagJsonAdapter(moshi: Moshi) : JsonAdapter<OutcomeTag>() {
    /**
     * selectName returns a name's index in this list, so the order here fixes the 0 and 1 branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")
    private val typeAdapter: JsonAdapter<ScoreType> = moshi.adapter(ScoreType::class.java, emptySet(), "type")
    private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): OutcomeTag {
        // Both locals start null, so after endObject a null means the key never appeared; a JSON
        // null for either key has already thrown inside the loop.
        var typeNullable: ScoreType? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    typeNullable = typeAdapter.fromJson(reader)
                    if (typeNullable == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    value_ = valueAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // Type is checked first, so an empty object {} reports type as missing before value.
        if (typeNullable == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (value_ == null) {
            throw Util.missingProperty("value__", "value", reader)
        }
        
        return OutcomeTag(typeNullable, value_)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: OutcomeTag?): Unit = writer.run {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("type")
        typeAdapter.toJson(writer, value_.type)
        name("value")
        valueAdapter.toJson(writer, value_.value)
        endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TelveFenTag)"
}
