/*
 * Reads and writes BuildJalveDorOptionsResponse as a JSON object with six keys, handing each value
 * to an adapter taken from the Moshi instance once at construction. fromJson walks the object key
 * by key, collects values into nullable locals and builds the response only after endObject, so
 * key order in the input does not matter. banker, inMultiples and winPlace must be present and
 * non-null, while handicaps, prices and group may be missing or null. toJson writes all six keys
 * in a fixed order.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup

class BuildJalveDorOptionsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BuildJalveDorOptionsResponse>() {
    /**
     * The index of each name is the number selectName returns in fromJson, so reordering this list
     * means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("banker", "handicaps", "inMultiples", "prices", "winPlace", "group")

    /**
     * One adapter serves both boolean properties, banker and inMultiples.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "banker")

    private val handicapsAdapter: JsonAdapter<List<BuildJalveDorHandicapResponse?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BuildJalveDorHandicapResponse::class.java),
            emptySet(), "handicaps")

    private val pricesAdapter: JsonAdapter<List<BuildJalveDorPriceResponse?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BuildJalveDorPriceResponse::class.java),
            emptySet(), "prices")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "winPlace")

    private val groupAdapter: JsonAdapter<CombinatorGroup> = moshi.adapter(CombinatorGroup::class.java, emptySet(), "group")

    override fun fromJson(reader: JsonReader): BuildJalveDorOptionsResponse {
        var banker: Boolean? = null
        var handicaps: List<BuildJalveDorHandicapResponse?>? = null
        var inMultiples: Boolean? = null
        var prices: List<BuildJalveDorPriceResponse?>? = null
        var winPlace: String? = null
        var group: CombinatorGroup? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 ->  {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here, whereas an absent key is
                // caught later by missingProperty.
                0 -> banker = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banker", "banker", reader)
                // The lists and group are assigned as read, so a JSON null leaves them null. A
                // repeated key overwrites the earlier value.
                1 -> handicaps = handicapsAdapter.fromJson(reader)
                2 -> inMultiples = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inMultiples", "inMultiples", reader)
                3 -> prices = pricesAdapter.fromJson(reader)
                4 -> winPlace = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winPlace", "winPlace", reader)
                5 -> group = groupAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Any required local still null here was never seen in the object; for example,
        // {"banker":true,"winPlace":"W"} fails on inMultiples.
        return BuildJalveDorOptionsResponse(
            banker ?: throw Util.missingProperty("banker", "banker", reader),
            handicaps,
            inMultiples ?: throw Util.missingProperty("inMultiples", "inMultiples", reader),
            prices, winPlace ?: throw Util.missingProperty("winPlace", "winPlace", reader),
            group
        )
    }

    override fun toJson(writer: JsonWriter, value_: BuildJalveDorOptionsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including null lists and group; whether a null actually appears
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("banker")
        booleanAdapter.toJson(writer, value_.banker)
        writer.name("handicaps")
        handicapsAdapter.toJson(writer, value_.handicaps)
        writer.name("inMultiples")
        booleanAdapter.toJson(writer, value_.inMultiples)
        writer.name("prices")
        pricesAdapter.toJson(writer, value_.prices)
        writer.name("winPlace")
        stringAdapter.toJson(writer, value_.winPlace)
        writer.name("group")
        groupAdapter.toJson(writer, value_.group)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(49)
        sb.append("GeneratedJsonAdapter(")
        sb.append("BuildJalveDorOptionsResponse")
        sb.append(')')
        return sb.toString()
    }
}
