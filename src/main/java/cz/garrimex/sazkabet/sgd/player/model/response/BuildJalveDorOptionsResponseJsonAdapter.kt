/*
 * Converts BuildJalveDorOptionsResponse to and from a JSON object with Moshi, matching keys by
 * name rather than by position. The constructor looks up one delegate adapter per value type once,
 * and every fromJson and toJson call reuses them; the instance keeps no per-call state. Reading
 * collects each field into a local and builds the response only at the end, so banker, inMultiples
 * and winPlace must be present and non-null, while handicaps, prices and group may be absent or
 * null.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup

import com.squareup.moshi.internal.Util

class BuildJalveDorOptionsResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<BuildJalveDorOptionsResponse>() {
    /**
     * Each key's position here is the index selectName returns, from 0 for banker to 5 for group,
     * so this list and the when branches must change together or values land in the wrong field.
     */
    private val options = com.squareup.moshi.JsonReader.Options.of("banker", "handicaps", "inMultiples", "prices", "winPlace", "group")
    
    /**
     * Shared by banker and inMultiples; the name passed only labels the lookup.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "banker")
    private val handicapsAdapter = moshi.adapter<List<BuildJalveDorHandicapResponse>?>(
        com.squareup.moshi.Types.newParameterizedType(List::class.java, BuildJalveDorHandicapResponse::class.java), emptySet(), "handicaps"
    )
    private val pricesAdapter = moshi.adapter<List<BuildJalveDorPriceResponse>?>(
        com.squareup.moshi.Types.newParameterizedType(List::class.java, BuildJalveDorPriceResponse::class.java), emptySet(), "prices"
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "winPlace")
    private val groupAdapter = moshi.adapter<CombinatorGroup?>(CombinatorGroup::class.java, emptySet(), "group")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): BuildJalveDorOptionsResponse {
        var banker: Boolean? = null
        var handicaps: List<BuildJalveDorHandicapResponse>? = null
        var inMultiples: Boolean? = null
        var prices: List<BuildJalveDorPriceResponse>? = null
        var winPlace: String? = null
        var group: CombinatorGroup? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and a repeated key overwrites the earlier value, so the
            // last one wins. For {"banker":true,"inMultiples":false,"winPlace":"W","x":1} the x
            // pair is skipped and handicaps, prices and group stay null.
            when (reader.selectName(options)) {
                // An explicit null for a required key fails here at once, before the rest of the
                // object is read.
                0 -> banker = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banker", "banker", reader)
                1 -> handicaps = handicapsAdapter.fromJson(reader)
                2 -> inMultiples = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inMultiples", "inMultiples", reader)
                3 -> prices = pricesAdapter.fromJson(reader)
                4 -> winPlace = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winPlace", "winPlace", reader)
                5 -> group = groupAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value can be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // A required key that never appeared fails only here, after the whole object has been
        // consumed.
        return BuildJalveDorOptionsResponse(
            banker = banker ?: throw Util.missingProperty("banker", "banker", reader),
            handicaps = handicaps,
            inMultiples = inMultiples ?: throw Util.missingProperty("inMultiples", "inMultiples", reader),
            prices = prices,
            winPlace = winPlace ?: throw Util.missingProperty("winPlace", "winPlace", reader),
            group = group
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: BuildJalveDorOptionsResponse?) {
        if (value == null) {
            // A null response object is refused rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("banker")
        booleanAdapter.toJson(writer, value.banker)
        
        writer.name("handicaps")
        handicapsAdapter.toJson(writer, value.handicaps)
        
        writer.name("inMultiples")
        booleanAdapter.toJson(writer, value.inMultiples)
        
        writer.name("prices")
        pricesAdapter.toJson(writer, value.prices)
        
        writer.name("winPlace")
        stringAdapter.toJson(writer, value.winPlace)
        
        writer.name("group")
        groupAdapter.toJson(writer, value.group)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(BuildJalveDorOptionsResponse)"
}
