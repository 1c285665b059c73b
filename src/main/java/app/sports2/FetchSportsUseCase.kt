package app.sports2

import app.sport.EventQuery
import app.sports.SportEntity
import app.sportsdata.mapping.DrilldownMapper
import cz.garrimex.sazkabet.velderio.zalvobex.BelbeVexDataSource
import kotlinx.coroutines.flow.combine
import sn.l_2
import sn.o_2
import store.mapToDataOrThrow

class FetchSportsUseCase(
    private val sportsStore: l_2<EventQuery, List<SportEntity>>,
    private val sportsOrderDataSource: BelbeVexDataSource,
    private val sportsConverter: DrilldownMapper,
) {
    /**
     * combine emits only after both the sports list and stored orders have emitted, then
     * re-applies orders whenever either changes.
     */
    fun fetchSports(request: o_2<EventQuery>) = combine(
        sportsStore.a(request).mapToDataOrThrow(),
        sportsOrderDataSource.getAllFlow(),
    ) { sports, orders ->
        sportsConverter.applyOrders(sports, orders)
    }
}
