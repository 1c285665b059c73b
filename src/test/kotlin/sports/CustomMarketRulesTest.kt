package sports

import app.betting.outcome2.Market
import app.betting.outcome2.Outcomes
import app.betting3.GroupCode
import app.filter.MatchType
import cz.garrimex.sazkabet.remoteconfig.model.response.CustomMarket
import cz.garrimex.sazkabet.remoteconfig.model.response.CustomMarketForSport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import velderio.events.grouping.CustomMarketSelector

/** Which markets a league's events ask for and show under a custom market. */
class CustomMarketRulesTest {

    private fun custom(name: String, faCode: String, sortCode: String, query: List<String>? = null, modes: List<MatchType>? = null) =
        CustomMarket(faCode, faCode, name, sortCode, query, modes)

    private fun market(id: String, groupCode: String, sortCode: String) =
        Market(id, id, GroupCode.fromRawValue(groupCode), sortCode, "4001", true, Outcomes(emptyList()))

    @Test
    fun sportsCustomMarketsAskForTheirSortCodesOncePerMode() {
        val football = CustomMarketForSport(listOf(
            custom("Výsledek zápasu", "MATCH_RESULT", "MR"),
            custom("Dvojitá šance", "DOUBLE_CHANCE", "DC", query = listOf("DC", "MR"), modes = listOf(MatchType.LIVE)),
        ), "football")
        // A query stands for its market's own sort code; repeats are asked for once.
        assertEquals(listOf("MR", "DC"), football.sortCodes)
        // A market without modes counts in every mode; one with modes only in those.
        assertEquals(listOf("Výsledek zápasu"), football.filterByContentMode(MatchType.PREMATCH).markets.map { it.name })
        assertEquals(listOf("MR"), football.filterByContentMode(MatchType.PREMATCH).sortCodes)
        assertEquals(2, football.filterByContentMode(MatchType.LIVE).markets.size)
    }

    @Test
    fun eventShowsThePickedMarketOnlyWhenBothCodesMatch() {
        val selector = CustomMarketSelector()
        val result = market("1", "MATCH_RESULT", "MR")
        val chance = market("2", "DOUBLE_CHANCE", "DC")
        assertEquals(chance, selector.selectMarket(listOf(result, chance), custom("Dvojitá šance", "DOUBLE_CHANCE", "DC")))
        // With nothing picked, the event's first market shows.
        assertEquals(result, selector.selectMarket(listOf(result, chance), null))
        // A picked market the event lacks shows none, not another one; so does a half match.
        assertNull(selector.selectMarket(listOf(result), custom("Dvojitá šance", "DOUBLE_CHANCE", "DC")))
        assertNull(selector.selectMarket(listOf(result), custom("Výsledek zápasu", "MATCH_RESULT", "DC")))
    }
}
