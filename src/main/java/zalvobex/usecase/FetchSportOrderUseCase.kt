/*
 * Builds the sport ordering list by combining one snapshot of fetched sports with the live stream
 * of temporary order entries. Sports whose code is in PriceBoostFilter.names are removed. Sports
 * that have a matching entry go under the topped header, sorted by their stored order, and the
 * rest follow under the other header.
 */
package zalvobex.usecase

import app.settings.DispatcherSet
import app.sport.EventQuery
import app.sport.Sport
import app.sports2.FetchSportsUseCase
import app.belbevex.SportOrderItem
import app.belbevex.SportOrderOtherHeaderItem
import app.belbevex.SportOrderSportItem
import app.belbevex.SportOrderToppedEmptyItem
import app.belbevex.SportOrderToppedHeaderItem
import cz.garrimex.sazkabet.velderio.zalvobex.SportOrderDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take
import app.galnetix.PriceBoostFilter
import sn.SportsRequest
import belbevex.OrderSource
import belbevex.SportOrderTmpEntity

class FetchSportOrderUseCase(
    private val fetchSportsUseCase: FetchSportsUseCase,
    private val sportOrderDataSource: SportOrderDataSource,
    private val dispatchersProvider: DispatcherSet,
) {

    private fun Sport.toOrderItem(isTopped: Boolean, by: OrderSource? = null) =
        SportOrderSportItem(id, name, 0, isTopped, by)

    operator fun invoke(): Flow<List<SportOrderItem>> {
        // take(1) keeps only the first sports emission, so later updates come only from tmp order
        // changes, and each one recomputes the list against that snapshot.
        val sports = fetchSportsUseCase.fetchSports(
            SportsRequest.create(EventQuery.Default, true)
        ).take(1)
        val tmpOrders = sportOrderDataSource.getAllTmpFlow().distinctUntilChanged()
        return combine(sports, tmpOrders) { sports, tmpOrders ->
            // Excluded sports are dropped, the rest is split into topped and other sports
            val result = sports.filter { !PriceBoostFilter.names.contains(it.code) }
                .partition { sport: Sport -> tmpOrders.any { it.id == sport.id } }
            val all = mutableListOf<SportOrderItem>()
            all.add(SportOrderToppedHeaderItem)
            // An empty topped section still shows its header, followed by a placeholder item.
            if (result.first.isEmpty()) {
                all.add(SportOrderToppedEmptyItem)
            }
            // Example: entries A with order 2 and B with order 1 sort as B, A. sortedWith is
            // stable, so sports with equal orders keep their fetched sequence.
            val topped = result.first.sortedWith(ToppedOrderComparator(tmpOrders))
                .map { sport ->
                    val orderBy = tmpOrders.firstOrNull { it.id == sport.id }?.addedBy
                    sport.toOrderItem(isTopped = true, by = orderBy)
                }
            all.addAll(topped)
            // The other header appears only when at least one remaining sport is not topped.
            if (result.second.isNotEmpty()) {
                all.add(SportOrderOtherHeaderItem)
            }
            all.addAll(result.second.map { it.toOrderItem(isTopped = false) })
            return@combine all
        }.flowOn(dispatchersProvider.defaultDispatcher)
    }

    private class ToppedOrderComparator(
        private val tmpOrders: List<SportOrderTmpEntity>
    ) : Comparator<Sport> {

        override fun compare(left: Sport, right: Sport): Int {
            val leftOrder = tmpOrders.firstOrNull { it.id == left.id }?.order ?: 0
            val rightOrder = tmpOrders.firstOrNull { it.id == right.id }?.order ?: 0
            return compareValues(leftOrder, rightOrder)
        }
    }
}
