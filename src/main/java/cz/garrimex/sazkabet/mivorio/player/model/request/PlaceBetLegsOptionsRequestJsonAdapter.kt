/*
 * Converts PlaceBetLegsOptionsRequest to and from a JSON object; the property legsHandicaps
 * travels under the key handicaps. fromJson keeps each recognised key's value in a nullable local
 * and skips unknown keys. Only after endObject does it check that banker, inMultiples, prices and
 * winPlace were present; handicaps, group and combinationRef may be absent or null. toJson writes
 * all seven keys in one fixed order and hands the nested lists and the CombinatorGroup to adapters
 * from the Moshi instance.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup

internal class PlaceBetLegsOptionsRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<PlaceBetLegsOptionsRequest>() {
    /**
     * Each name's position sets the index that selectName returns (0 for banker through 6 for
     * combinationRef), and the branches of fromJson rely on it. A new key must be appended here
     * and given a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("banker", "handicaps",
            "inMultiples", "prices", "winPlace", "group", "combinationRef")

    /**
     * One Boolean adapter is shared by banker and inMultiples.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "banker")

    /**
     * The list adapters are requested with a parameterized List type, so each element is read and
     * written by the adapter Moshi resolves for the element class.
     */
    private val nullableListOfPlaceBetLegsHandicapRequestAdapter:
            JsonAdapter<List<PlaceBetLegsHandicapRequest>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PlaceBetLegsHandicapRequest::class.java),
            emptySet(), "legsHandicaps")

    private val listOfPlaceBetLegsPriceRequestAdapter:
            JsonAdapter<List<PlaceBetLegsPriceRequest>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PlaceBetLegsPriceRequest::class.java),
            emptySet(), "prices")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "winPlace")

    /**
     * The JSON form of CombinatorGroup is decided by whatever adapter the Moshi instance holds for
     * that type.
     */
    private val nullableCombinatorGroupAdapter: JsonAdapter<CombinatorGroup?> =
            moshi.adapter(CombinatorGroup::class.java, emptySet(), "group")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "combinationRef")

    override fun toString(): String = "GeneratedJsonAdapter(${"PlaceBetLegsOptionsRequest"})"

    override fun fromJson(reader: JsonReader): PlaceBetLegsOptionsRequest {
        var banker: Boolean? = null
        var legsHandicaps: List<PlaceBetLegsHandicapRequest>? = null
        var inMultiples: Boolean? = null
        var prices: List<PlaceBetLegsPriceRequest>? = null
        var winPlace: String? = null
        var group: CombinatorGroup? = null
        var combinationRef: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required flag given as JSON null throws at once and names the property and the
                // key. For example, "banker": null fails here before any later keys are read.
                0 -> banker = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("banker", "banker", reader)
                // Unlike prices, a null handicaps value is accepted and stored, so an explicit
                // null and an absent key both give a null legsHandicaps.
                1 -> legsHandicaps = nullableListOfPlaceBetLegsHandicapRequestAdapter.fromJson(reader)
                2 -> inMultiples = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("inMultiples", "inMultiples", reader)
                3 -> prices = listOfPlaceBetLegsPriceRequestAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("prices", "prices", reader)
                4 -> winPlace = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("winPlace", "winPlace", reader)
                5 -> group = nullableCombinatorGroupAdapter.fromJson(reader)
                6 -> combinationRef = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties are checked in constructor-argument order, so an object missing both
        // banker and winPlace reports banker.
        return PlaceBetLegsOptionsRequest(
                banker = banker ?: throw Util.missingProperty("banker", "banker", reader),
                legsHandicaps = legsHandicaps,
                inMultiples = inMultiples ?: throw Util.missingProperty("inMultiples",
                        "inMultiples", reader),
                prices = prices ?: throw Util.missingProperty("prices", "prices", reader),
                winPlace = winPlace ?: throw Util.missingProperty("winPlace", "winPlace", reader),
                group = group,
                combinationRef = combinationRef
        )
    }

    /**
     * Writes all seven keys even when the optional ones hold null. Whether those nulls appear in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: PlaceBetLegsOptionsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banker")
        booleanAdapter.toJson(writer, value.banker)
        writer.name("handicaps")
        nullableListOfPlaceBetLegsHandicapRequestAdapter.toJson(writer, value.legsHandicaps)
        writer.name("inMultiples")
        booleanAdapter.toJson(writer, value.inMultiples)
        writer.name("prices")
        listOfPlaceBetLegsPriceRequestAdapter.toJson(writer, value.prices)
        writer.name("winPlace")
        stringAdapter.toJson(writer, value.winPlace)
        writer.name("group")
        nullableCombinatorGroupAdapter.toJson(writer, value.group)
        writer.name("combinationRef")
        nullableStringAdapter.toJson(writer, value.combinationRef)
        writer.endObject()
    }
}
