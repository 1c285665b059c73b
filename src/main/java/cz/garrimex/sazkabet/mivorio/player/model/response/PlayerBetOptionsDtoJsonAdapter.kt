/*
 * Converts PlayerBetOptionsDto to and from JSON with Moshi, building one sub-adapter per property
 * from the supplied Moshi instance. fromJson walks the object's keys, hands each matched key to
 * its sub-adapter and keeps the results in locals until the object closes, then builds the DTO.
 * toJson writes all three keys in a fixed order. prices and winPlace must be present and non-null,
 * while group may be absent.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayerBetOptionsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlayerBetOptionsDto>() {
    /**
     * The position of each name sets the index that selectName returns below: 0 for prices, 1 for
     * winPlace and 2 for group.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prices", "winPlace", "group")

    private val pricesAdapter: JsonAdapter<List<PlayerBetPriceDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PlayerBetPriceDto::class.java),
            emptySet(),
            "prices",
        )

    private val winPlaceAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "winPlace",
        )

    private val groupAdapter: JsonAdapter<CombinatorGroup?> =
        moshi.adapter(
            CombinatorGroup::class.java,
            emptySet(),
            "group",
        )

    override fun fromJson(reader: JsonReader): PlayerBetOptionsDto {
        // Locals start as null so a missing key can be detected after the loop, and a repeated key
        // simply overwrites the earlier value.
        var prices: List<PlayerBetPriceDto>? = null
        var winPlace: String? = null
        var group: CombinatorGroup? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a required field fails at once, before any later keys are
                    // read.
                    prices = pricesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prices", "prices", reader)
                }

                1 -> {
                    winPlace = winPlaceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winPlace", "winPlace", reader)
                }

                2 -> {
                    // Unlike the required fields, the result is stored without a null check, so
                    // group stays null when its key is absent.
                    group = groupAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Missing keys are only detected once the whole object is consumed, so {"prices":[]} fails
        // here on winPlace.
        val instance =
            PlayerBetOptionsDto(
                prices = prices ?: throw Util.missingProperty("prices", "prices", reader),
                winPlace = winPlace ?: throw Util.missingProperty("winPlace", "winPlace", reader),
                group = group,
            )

        return instance
    }

    override fun toJson(writer: JsonWriter, value: PlayerBetOptionsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prices")
        pricesAdapter.toJson(writer, value.prices)
        writer.name("winPlace")
        winPlaceAdapter.toJson(writer, value.winPlace)
        // The group key is written even when value.group is null.
        writer.name("group")
        groupAdapter.toJson(writer, value.group)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlayerBetOptionsDto)"
}
