package cz.garrimex.sazkabet.mivorio.player.model.response

import cz.garrimex.sazkabet.mivorio.player.model.contract.PlayerBetGroup
import tk.h_2
import tk.m_2
import tk.s_2
import tk.v_2
import tk.z_2
import uk.c_2

class PlayerBetOptionsDtoJsonAdapter(
    moshi: v_2,
) : h_2<PlayerBetOptionsDto>() {
    /**
     * The order of these names must match the when branches below: prices is 0, winPlace is 1,
     * group is 2.
     */
    private val options: m_2.b_2 = m_2.b_2.a("prices", "winPlace", "group")

    private val pricesAdapter: h_2<List<PlayerBetPriceDto>> =
        moshi.f(
            z_2.j(List::class.java, PlayerBetPriceDto::class.java),
            emptySet(),
            "prices",
        )

    private val winPlaceAdapter: h_2<String> =
        moshi.f(
            String::class.java,
            emptySet(),
            "winPlace",
        )

    private val groupAdapter: h_2<PlayerBetGroup?> =
        moshi.f(
            PlayerBetGroup::class.java,
            emptySet(),
            "group",
        )

    override fun c(reader: m_2): PlayerBetOptionsDto {
        var prices: List<PlayerBetPriceDto>? = null
        var winPlace: String? = null
        var group: PlayerBetGroup? = null
        reader.x()

        while (reader.hasNext()) {
            when (reader.v(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.J()
                    reader.T()
                }

                0 -> {
                    // An explicit null for a required field fails here, before the final
                    // missing-field check.
                    prices = pricesAdapter.c(reader) ?: throw c_2.w("prices", "prices", reader)
                }

                1 -> {
                    winPlace = winPlaceAdapter.c(reader) ?: throw c_2.w("winPlace", "winPlace", reader)
                }

                2 -> {
                    // group accepts null, so an explicit null and an absent key both leave it
                    // null.
                    group = groupAdapter.c(reader)
                }
            }
        }
        reader.F()
        // A required field that never appeared fails here. A repeated key overwrites the earlier
        // value, so the last one wins.
        val instance =
            PlayerBetOptionsDto(
                prices = prices ?: throw c_2.o("prices", "prices", reader),
                winPlace = winPlace ?: throw c_2.o("winPlace", "winPlace", reader),
                group = group,
            )

        return instance
    }

    override fun l(writer: s_2, value: PlayerBetOptionsDto?) {
        // A null value is rejected rather than written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.r("prices")
        pricesAdapter.l(writer, value.prices)
        writer.r("winPlace")
        winPlaceAdapter.l(writer, value.winPlace)
        writer.r("group")
        groupAdapter.l(writer, value.group)
        writer.i()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlayerBetOptionsDto)"
}
