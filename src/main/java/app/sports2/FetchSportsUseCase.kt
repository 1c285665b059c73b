/*
 * Streams sports from the store, each list combined with the saved sort orders from a separate
 * data source by the drilldown mapper.
 */
package app.sports2

import app.sport.EventQuery
import app.sports.SportEntity
import app.sportsdata.mapping.DrilldownMapper
import cz.garrimex.sazkabet.velderio.zalvobex.SportOrderDataSource
import kotlinx.coroutines.flow.combine
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest
import store.mapToDataOrThrow

class FetchSportsUseCase(
    private val sportsStore: Store<EventQuery, List<SportEntity>>,
    private val sportsOrderDataSource: SportOrderDataSource,
    private val sportsConverter: DrilldownMapper,
) {
    /**
     * combine emits nothing until both flows have emitted once, then re-emits with the latest pair
     * whenever either changes, so an order update reaches collectors without a new store read.
     */
    fun fetchSports(request: StoreReadRequest<EventQuery>) = combine(
        sportsStore.stream(request).mapToDataOrThrow(),
        sportsOrderDataSource.getAllFlow(),
    ) { sports, orders ->
        sportsConverter.applyOrders(sports, orders)
    }
}
