package cz.garrimex.sazkabet.remoteconfig.model.response

import app.filter.MatchType
import F9.h_2
import F9.m_2
import F9.s_2
import F9.v_2
import F9.z_2
import G9.c_2

class CustomMarketJsonAdapter(moshi: v_2) : h_2<CustomMarket>() {
    /**
     * The branch numbers in b() follow the order of these names. Keep them in sync with the
     * branches.
     */
    private val options: m_2.b_2 = m_2.b_2.a("fa_code", "market_group_code",
        "name", "sort_code", "sort_codes_query", "content_mode")

    /**
     * This one String adapter serves all four required string fields, not only faCode.
     */
    private val stringAdapter: h_2<String> = moshi.f(String::class.java, emptySet(),
        "faCode")

    private val listOfStringAdapter: h_2<List<String>> = moshi.f(z_2.j(
        List::class.java, String::class.java), emptySet(), "sortCodesQuery")

    private val listOfContentModeAdapter: h_2<List<MatchType>> = moshi.f(z_2.j(
        List::class.java, MatchType::class.java), emptySet(), "contentMode")

    override fun b(reader: m_2): CustomMarket {
        reader.A()
        var faCode: String? = null
        var marketGroupCode: String? = null
        var name: String? = null
        var sortCode: String? = null
        var sortCodesQuery: List<String>? = null
        var contentMode: List<MatchType>? = null
        while (reader.e()) {
            when (reader.u(options)) {
                // The four string fields throw on an explicit JSON null. A missing key throws
                // later, when the object is built.
                0 -> faCode = stringAdapter.b(reader) ?: throw c_2.w("faCode", "fa_code", reader)

                1 -> marketGroupCode = stringAdapter.b(reader) ?: throw c_2.w("marketGroupCode", "market_group_code", reader)

                2 -> name = stringAdapter.b(reader) ?: throw c_2.w("name", "name", reader)

                3 -> sortCode = stringAdapter.b(reader) ?: throw c_2.w("sortCode", "sort_code", reader)

                // Both list fields accept a JSON null or a missing key and stay null, with no
                // error.
                4 -> sortCodesQuery = listOfStringAdapter.b(reader)
                5 -> contentMode = listOfContentModeAdapter.b(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.H()
                    reader.X()
                }
            }
        }
        reader.G()
        // Only the four string fields are required. The lists pass through as parsed, null
        // included.
        return CustomMarket(
            faCode = faCode ?: throw c_2.o("faCode", "fa_code", reader),
            marketGroupCode = marketGroupCode ?: throw c_2.o("marketGroupCode", "market_group_code", reader),
            name = name ?: throw c_2.o("name", "name", reader),
            sortCode = sortCode ?: throw c_2.o("sortCode", "sort_code", reader),
            sortCodesQuery = sortCodesQuery,
            contentMode = contentMode
        )
    }

    /**
     * All six keys are always written, even when a list is null.
     */
    override fun k(writer: s_2, value_: CustomMarket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.n("fa_code")
        stringAdapter.k(writer, value_.faCode)
        writer.n("market_group_code")
        stringAdapter.k(writer, value_.marketGroupCode)
        writer.n("name")
        stringAdapter.k(writer, value_.name)
        writer.n("sort_code")
        stringAdapter.k(writer, value_.sortCode)
        writer.n("sort_codes_query")
        listOfStringAdapter.k(writer, value_.sortCodesQuery)
        writer.n("content_mode")
        listOfContentModeAdapter.k(writer, value_.contentMode)
        writer.f()
    }

    override fun toString(): String = StringBuilder(34)
        .append("GeneratedJsonAdapter(").append("CustomMarket").append(')')
        .toString()
}
