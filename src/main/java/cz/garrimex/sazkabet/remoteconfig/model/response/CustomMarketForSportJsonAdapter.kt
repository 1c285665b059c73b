package cz.garrimex.sazkabet.remoteconfig.model.response

import F9.h_2
import F9.m_2
import F9.s_2
import F9.v_2
import F9.z_2
import G9.c_2

class CustomMarketForSportJsonAdapter(moshi: v_2) : h_2<CustomMarketForSport>() {
    /**
     * The branch numbers in b() follow the order of these names, so any reordering must renumber
     * them.
     */
    private val options: m_2.b_2 = m_2.b_2.a("markets", "sport_code")

    private val listOfCustomMarketAdapter: h_2<List<CustomMarket>> = moshi.f(
    z_2.j(
        List::class.java,
        CustomMarket::class.java
    ), emptySet(), "markets")

    private val stringAdapter: h_2<String> = moshi.f(String::class.java, emptySet(),
    "sportCode")

    /**
     * Keys may come in any order, and unknown keys are skipped. A JSON null for either field
     * throws at once.
     */
    override fun b(reader: m_2): CustomMarketForSport {
        reader.A()
        var markets: List<CustomMarket>? = null
        var sportCode: String? = null
        while (reader.e()) {
            // A repeated key overwrites the earlier value.
            when (reader.u(options)) {
                0 -> markets = listOfCustomMarketAdapter.b(reader) ?: throw c_2.w("markets",
                "markets", reader)
                1 -> sportCode = stringAdapter.b(reader) ?: throw c_2.w("sportCode",
                "sport_code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.H()
                    reader.X()
                }
            }
        }
        reader.G()
        // A missing key is detected only after the whole object has been read.
        return CustomMarketForSport(
            markets = markets ?: throw c_2.o("markets", "markets",
            reader),
            sportCode = sportCode ?: throw c_2.o("sportCode", "sport_code",
            reader)
        )
    }

    /**
     * Writing a null value throws instead of emitting JSON null.
     */
    override fun k(writer: s_2, value_: CustomMarketForSport?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.n("markets")
        listOfCustomMarketAdapter.k(writer, value_.markets)
        writer.n("sport_code")
        stringAdapter.k(writer, value_.sportCode)
        writer.f()
    }

    override fun toString(): String = StringBuilder(42)
        .append("GeneratedJsonAdapter(").append("CustomMarketForSport").append(')')
        .toString()
}
