/*
 * Reads and writes MarketRulesResponse for Moshi: fromJson walks the object's keys, fills the
 * single rules field through a list adapter and checks it once the object closes; toJson writes
 * that one key back.
 */
package cz.garrimex.sazkabet.garvatix.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MarketRulesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MarketRulesResponse>() {

    private val options = JsonReader.Options.of("rules")
    /**
     * Obtained once from Moshi for List<RuleResponse>; each element goes through whatever adapter
     * Moshi supplies for RuleResponse.
     */
    private val rulesAdapter: JsonAdapter<List<RuleResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, RuleResponse::class.java), emptySet(), "rules")

    override fun fromJson(reader: JsonReader): MarketRulesResponse {
        reader.beginObject()
        var rules: List<RuleResponse>? = null
        while (reader.hasNext()) when (reader.selectName(options)) {
            // A repeated "rules" key overwrites the earlier value, and an explicit JSON null fails
            // at once.
            0 -> rules = rulesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rules", "rules", reader)
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Absence is only known after every key is read, so this check follows endObject.
        if (rules == null) throw Util.missingProperty("rules", "rules", reader)
        return MarketRulesResponse(rules)
    }

    override fun toJson(writer: JsonWriter, value: MarketRulesResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("rules")
        rulesAdapter.toJson(writer, value.rules)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(${"GarvaTixResponse"})"
}
