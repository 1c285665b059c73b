/*
 * Keeps a user's sport ordering in two tables: a committed order and a temporary working copy that
 * edits act on. Both read flows first seed the committed table once from a fresh sports fetch,
 * then stream the DAO's observed rows. The tmp flow also overwrites the working copy from the
 * committed rows before it streams. insert, reindex and remove change only the tmp table, so save
 * must run before edits reach the committed order.
 */
package cz.garrimex.sazkabet.velderio.zalvobex

import app.settings.DispatcherSet
import app.sport.EventQuery
import app.sports.SportEntity
import app.belbevex.SportOrderSportItem
import cz.garrimex.sazkabet.velderio.zalvobex.db.SportOrderDao
import cz.garrimex.sazkabet.velderio.zalvobex.db.SportOrderTmpDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest
import belbevex.OrderSource
import belbevex.SportOrderEntity
import belbevex.SportOrderTmpEntity
import store.mapToDataOrThrow

class SportOrderDataSource(
    private val tmpOrderDao: SportOrderTmpDao,
    private val orderDao: SportOrderDao,
    private val sportsStore: Store<EventQuery, List<SportEntity>>,
    private val sportOrderDataStore: SportOrderDataStore,
    private val dispatchersProvider: DispatcherSet,
) {

    private suspend fun prePopulateSportsIfNeeded() {
        if (!sportOrderDataStore.areSportsPrePopulated()) {
            val sportsResult = sportsStore
                .stream(StoreReadRequest.Companion.fresh(EventQuery.Default, false))
                .mapToDataOrThrow()
                .first()

            // Only sports with a negative display order are pre-populated
            orderDao.replace(
                sportsResult
                    .filter { sport -> sport.displayOrder < 0 }
                    .map { sport -> sport.asSportOrderEntity() }
            )
            // The flag is set only after replace succeeds, so a failed fetch or write is
            // retried on the next call.
            sportOrderDataStore.markSportsPrePopulated()
        }
    }

    fun getAllFlow(): Flow<List<SportOrderEntity>> {
        return flow {
            prePopulateSportsIfNeeded()
            emit(Unit)
        }.transformLatest {
            emitAll(orderDao.observeAll())
        }
    }

    fun getAllTmpFlow(): Flow<List<SportOrderTmpEntity>> {
        return flow {
            prePopulateSportsIfNeeded()
            // Final data and tmp data synchronization
            val finalSportsList = orderDao.observeAll().first()
            // Deleting before inserting makes the working copy match the committed order exactly,
            // dropping any unsaved edits.
            tmpOrderDao.deleteAll()
            tmpOrderDao.insertAll(finalSportsList.map { sportOrder -> sportOrder.asSportOrderTmpEntity() })
            emit(Unit)
        }.transformLatest {
            emitAll(tmpOrderDao.observeAll())
        }
    }

    suspend fun insert(sportId: String): Unit = withContext(dispatchersProvider.defaultDispatcher) {
        // Takes the last row returned by getAll and adds one to its order, so a last order of 4
        // gives 5. An empty table gives 0.
        val lastOrder: Int = tmpOrderDao.getAll().lastOrNull()?.order?.plus(1) ?: 0
        tmpOrderDao.insert(SportOrderTmpEntity(sportId, lastOrder))
    }

    suspend fun reindex(sportIds: List<SportOrderSportItem>): Unit =
        withContext(dispatchersProvider.defaultDispatcher) {
            // List position becomes the order, so [a, b] gives a=0 and b=1. Items without addedBy
            // are marked MANUAL.
            val tmpOrder = sportIds.mapIndexed { index, orderSportItem ->
                SportOrderTmpEntity(orderSportItem.id, index, orderSportItem.addedBy ?: OrderSource.MANUAL)
            }
            tmpOrderDao.replace(tmpOrder)
        }

    suspend fun remove(sportId: String): Unit = withContext(dispatchersProvider.defaultDispatcher) {
        // Renumbering after removal keeps orders contiguous: removing the middle of 0,1,2 leaves
        // 0,1. Every row with a matching id is removed.
        val tmpOrder = tmpOrderDao.getAll()
            .toMutableList()
            .apply { removeIf { it.id == sportId } }
            .mapIndexed { index, sportOrderTmpEntity -> sportOrderTmpEntity.copy(order = index) }
        tmpOrderDao.replace(tmpOrder)
    }

    suspend fun save() {
        // Copies the whole working copy over the committed table, replacing what seeding or
        // earlier saves wrote.
        val finalSportsList = tmpOrderDao.getAll().map { it.asSportOrderEntity() }
        orderDao.replace(finalSportsList)
    }

    private fun SportOrderEntity.asSportOrderTmpEntity() =
        SportOrderTmpEntity(id = id, order = order, addedBy = addedBy)

    private fun SportOrderTmpEntity.asSportOrderEntity() =
        SportOrderEntity(id = id, order = order, addedBy = addedBy)

    /**
     * The display order is kept as the order, so a sport with displayOrder -3 is seeded at -3 with
     * source AUTO.
     */
    private fun SportEntity.asSportOrderEntity() = SportOrderEntity(
        id = id,
        order = displayOrder.toInt(),
        addedBy = OrderSource.AUTO,
    )
}
