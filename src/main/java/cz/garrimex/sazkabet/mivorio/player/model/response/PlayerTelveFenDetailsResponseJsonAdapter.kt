package cz.garrimex.sazkabet.mivorio.player.model.response

import F9.h_2
import F9.m_2
import F9.s_2
import F9.v_2
import F9.z_2
import G9.c_2
import betting.BetResult
import cz.garrimex.sazkabet.mivorio.middleware.model.MiddlewareEventDetailResponse
import java.time.ZonedDateTime

/**
 * JSON adapter for [PlayerTelveFenDetailsResponse]; lastMessageId is not read or written.
 */
class PlayerTelveFenDetailsResponseJsonAdapter(
    moshi: v_2,
) : h_2<PlayerTelveFenDetailsResponse>() {
    /**
     * Position here is the index matched in the when below (0 to 11). "result" sits at 10 and
     * fills status, so the list and the branches must change together.
     */
    private val options: m_2.b_2 = m_2.b_2.a("id",
        "categoryName",
        "className",
        "eventRef",
        "eventName",
        "marketName",
        "name",
        "prices",
        "startDate",
        "typeName",
        "result",
        "detail"
    )

    /**
     * This one String adapter serves all seven string fields. "id" is only the name passed when it
     * is built.
     */
    private val stringAdapter: h_2<String> =
        moshi.f(String::class.java, emptySet(), "id")

    private val pricesAdapter: h_2<List<PlayerBetPriceResponse>> =
        moshi.f(z_2.j(List::class.java, PlayerBetPriceResponse::class.java), emptySet(),
            "prices")

    private val startDateAdapter: h_2<ZonedDateTime> =
        moshi.f(ZonedDateTime::class.java, emptySet(), "startDate")

    /**
     * The name passed here is "status", while the JSON key read and written is "result".
     */
    private val statusAdapter: h_2<BetResult?> =
        moshi.f(BetResult::class.java, emptySet(), "status")

    private val detailAdapter: h_2<MiddlewareEventDetailResponse?> =
        moshi.f(MiddlewareEventDetailResponse::class.java, emptySet(), "detail")

    override fun b(reader: m_2): PlayerTelveFenDetailsResponse {
        // begin object
        reader.A()
        var id: String? = null
        var categoryName: String? = null
        var className: String? = null
        var eventRef: String? = null
        var eventName: String? = null
        var marketName: String? = null
        var name: String? = null
        var prices: List<PlayerBetPriceResponse>? = null
        var startDate: ZonedDateTime? = null
        var typeName: String? = null
        var status: BetResult? = null
        var detail: MiddlewareEventDetailResponse? = null
        while (reader.e()) {
            when (reader.u(options)) {
                // A present key with a null value throws inside the loop. Keys that never appear
                // throw only after the object ends.
                0 -> id = stringAdapter.b(reader) ?: throw c_2.w("id", "id", reader)
                1 -> categoryName = stringAdapter.b(reader) ?: throw c_2.w("categoryName",
                    "categoryName", reader)
                2 -> className = stringAdapter.b(reader) ?: throw c_2.w("className",
                    "className", reader)
                3 -> eventRef = stringAdapter.b(reader) ?: throw c_2.w("eventRef",
                    "eventRef", reader)
                4 -> eventName = stringAdapter.b(reader) ?: throw c_2.w("eventName",
                    "eventName", reader)
                5 -> marketName = stringAdapter.b(reader) ?: throw c_2.w("marketName",
                    "marketName", reader)
                6 -> name = stringAdapter.b(reader) ?: throw c_2.w("name", "name", reader)
                7 -> prices = pricesAdapter.b(reader) ?: throw c_2.w("prices", "prices", reader)
                8 -> startDate = startDateAdapter.b(reader) ?: throw c_2.w("startDate",
                    "startDate", reader)
                9 -> typeName = stringAdapter.b(reader) ?: throw c_2.w("typeName",
                    "typeName", reader)
                // status and detail accept both null and absence, so they never throw here.
                10 -> status = statusAdapter.b(reader)
                11 -> detail = detailAdapter.b(reader)
                -1 -> {
                    // unknown name: skip it and its value
                    reader.H()
                    reader.X()
                }
            }
        }
        // end object
        reader.G()
        // lastMessageId is not passed, so it always takes its default of zero. If a key repeats,
        // its last value is used.
        return PlayerTelveFenDetailsResponse(
            id = id ?: throw c_2.o("id", "id", reader),
            categoryName = categoryName ?: throw c_2.o("categoryName", "categoryName", reader),
            className = className ?: throw c_2.o("className", "className", reader),
            eventRef = eventRef ?: throw c_2.o("eventRef", "eventRef", reader),
            eventName = eventName ?: throw c_2.o("eventName", "eventName", reader),
            marketName = marketName ?: throw c_2.o("marketName", "marketName", reader),
            name = name ?: throw c_2.o("name", "name", reader),
            prices = prices ?: throw c_2.o("prices", "prices", reader),
            startDate = startDate ?: throw c_2.o("startDate", "startDate", reader),
            typeName = typeName ?: throw c_2.o("typeName", "typeName", reader),
            status = status,
            detail = detail
        )
    }

    override fun k(writer: s_2, value_: PlayerTelveFenDetailsResponse?) {
        if (value_ == null) {
            // A null value throws instead of writing JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.n("id")
        stringAdapter.k(writer, value_.id)
        writer.n("categoryName")
        stringAdapter.k(writer, value_.categoryName)
        writer.n("className")
        stringAdapter.k(writer, value_.className)
        writer.n("eventRef")
        stringAdapter.k(writer, value_.eventRef)
        writer.n("eventName")
        stringAdapter.k(writer, value_.eventName)
        writer.n("marketName")
        stringAdapter.k(writer, value_.marketName)
        writer.n("name")
        stringAdapter.k(writer, value_.name)
        writer.n("prices")
        pricesAdapter.k(writer, value_.prices)
        writer.n("startDate")
        startDateAdapter.k(writer, value_.startDate)
        writer.n("typeName")
        stringAdapter.k(writer, value_.typeName)
        // Written under "result", matching options index 10, so output reads back into status.
        writer.n("result")
        statusAdapter.k(writer, value_.status)
        writer.n("detail")
        detailAdapter.k(writer, value_.detail)
        writer.f()
    }

    /**
     * Capacity 53 is 21 chars for "GeneratedJsonAdapter(", 31 for the class name and 1 for ')'.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("PlayerTelveFenDetailsResponse").append(')') }
}
