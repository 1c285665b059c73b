package cz.garrimex.sazkabet.remoteconfig.model.response

import app.filter.MatchType
import F9.g_2
import F9.i_2

/**
 * A null sortCodesQuery falls back to sortCode, and a null contentMode matches every
 * MatchTypes.matchTypes entry.
 */
@i_2(generateAdapter = true)
data class CustomMarket(
    @g_2(name = "fa_code")
    val faCode: String,
    @g_2(name = "market_group_code")
    val marketGroupCode: String,
    @g_2(name = "name")
    val name: String,
    @g_2(name = "sort_code")
    val sortCode: String,
    @g_2(name = "sort_codes_query")
    val sortCodesQuery: List<String>?,
    @g_2(name = "content_mode")
    val contentMode: List<MatchType>?,
)
