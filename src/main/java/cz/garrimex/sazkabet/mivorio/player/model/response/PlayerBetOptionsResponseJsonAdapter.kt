package cz.garrimex.sazkabet.mivorio.player.model.response

import F9.h_2
import F9.m_2
import F9.s_2
import F9.v_2
import F9.z_2
import G9.c_2
import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup

/**
 * JSON adapter for [PlayerBetOptionsResponse] (fields "prices", "winPlace" and "group").
 */
class PlayerBetOptionsResponseJsonAdapter(
    moshi: v_2,
) : h_2<PlayerBetOptionsResponse>() {
    /**
     * The order of these names sets the indices matched below (prices 0, winPlace 1, group 2).
     * Reordering them without renumbering the branches would send values to the wrong field.
     */
    private val options: m_2.b_2 = m_2.b_2.a("prices",
        "winPlace",
        "group"
    )

    private val pricesAdapter: h_2<List<PlayerBetPriceResponse>> =
        moshi.f(z_2.j(List::class.java, PlayerBetPriceResponse::class.java), emptySet(),
            "prices")

    private val winPlaceAdapter: h_2<String> =
        moshi.f(String::class.java, emptySet(), "winPlace")

    private val groupAdapter: h_2<CombinatorGroup?> =
        moshi.f(CombinatorGroup::class.java, emptySet(), "group")

    override fun b(reader: m_2): PlayerBetOptionsResponse {
        // begin object
        reader.A()
        var prices: List<PlayerBetPriceResponse>? = null
        var winPlace: String? = null
        var group: CombinatorGroup? = null
        while (reader.e()) {
            when (reader.u(options)) {
                // A "prices" key whose value reads as null throws here. A key that never appears
                // is caught only after the loop.
                0 -> prices = pricesAdapter.b(reader) ?: throw c_2.w("prices",
                    "prices", reader)
                1 -> winPlace = winPlaceAdapter.b(reader) ?: throw c_2.w("winPlace",
                    "winPlace", reader)
                // A null value and a missing key both leave group null; this field raises no
                // error.
                2 -> group = groupAdapter.b(reader)
                -1 -> {
                    // unknown name: skip it and its value
                    reader.H()
                    reader.X()
                }
            }
        }
        // end object
        reader.G()
        // Required fields are checked only once the whole object is consumed. If a key repeats,
        // its last value wins.
        return PlayerBetOptionsResponse(
            prices = prices ?: throw c_2.o("prices", "prices", reader),
            winPlace = winPlace ?: throw c_2.o("winPlace", "winPlace", reader),
            group = group
        )
    }

    override fun k(writer: s_2, value_: PlayerBetOptionsResponse?) {
        if (value_ == null) {
            // A null value throws rather than writing JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.n("prices")
        pricesAdapter.k(writer, value_.prices)
        writer.n("winPlace")
        winPlaceAdapter.k(writer, value_.winPlace)
        writer.n("group")
        // group is always written, so a null group gives an explicit "group" key with a null
        // value.
        groupAdapter.k(writer, value_.group)
        writer.f()
    }

    /**
     * Capacity 46 is 21 chars for "GeneratedJsonAdapter(", 24 for the class name and 1 for ')'.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PlayerBetOptionsResponse").append(')') }
}
