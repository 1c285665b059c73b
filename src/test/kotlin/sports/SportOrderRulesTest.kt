/*
 * Checks DrilldownMapper.applyOrders on four sports that each have a backend order, two of them
 * also having order entries.
 */
package sports

import app.galnetix.EventScope
import app.galnetix.StartTimeRange
import app.sports.SportEntity
import app.sports.SportsKeyEntity
import app.sportsdata.mapping.DrilldownMapper
import belbevex.SportOrderEntity
import belbevex.OrderSource
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDateTime

/** The sports' order: the sports put first lead in the player's order, the others follow the backend's. */
class SportOrderRulesTest {

    private fun sport(id: String, backendOrder: Long) =
        SportEntity(id, SportsKeyEntity(EventScope.OPEN_EVENT, StartTimeRange.ALL), "Sport $id", "code$id", backendOrder, null, LocalDateTime.now())

    @Test
    fun sportsPutFirstLeadInTheirOwnOrderAndTheOthersFollowTheBackendsOrder() {
        // Sports 2 and 4 have order entries at 1 and 2, so they lead as 2 then 4. The rest follow
        // by backend order: sport 3 at 10, then sport 1 at 30.
        val sports = DrilldownMapper().applyOrders(
            listOf(sport("1", 30), sport("2", 40), sport("3", 10), sport("4", 20)),
            listOf(SportOrderEntity("4", 2, OrderSource.MANUAL), SportOrderEntity("2", 1, OrderSource.AUTO)),
        )
        assertEquals(listOf("2", "4", "3", "1"), sports.map { it.id })
        // Just the two sports with an order entry come back marked favourite, whether the entry's
        // source is MANUAL or AUTO.
        assertEquals(listOf(true, true, false, false), sports.map { it.isFavourite })
    }
}
