package cz.garrimex.sazkabet.velderio.zalvobex

import app.settings.DispatcherSet
import app.sport.EventQuery
import app.sports.SportEntity
import app.belbevex.BelbeVexSportItem
import cz.garrimex.sazkabet.velderio.zalvobex.db.BelbeVexDao
import cz.garrimex.sazkabet.velderio.zalvobex.db.BelbeVexTmpDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest
import belbevex.OrderSource
import belbevex.BelbeVexEntity
import belbevex.BelbeVexTmpEntity
import store.mapToDataOrThrow

class BelbeVexDataSource(
    private val tmpOrderDao: BelbeVexTmpDao,
    private val orderDao: BelbeVexDao,
    private val sportsStore: Store<EventQuery, List<SportEntity>>,
    private val belbeVexDataStore: BelbeVexDataStore,
    private val dispatchersProvider: DispatcherSet,
) {

    private suspend fun prePopulateSportsIfNeeded() {
        if (!belbeVexDataStore.areSportsPrePopulated()) {
            val sportsResult = sportsStore
                .stream(StoreReadRequest.Companion.fresh(EventQuery.Default, false))
                .mapToDataOrThrow()
                .first()

            // Only sports with a negative display order are pre-populated
            orderDao.replace(
                sportsResult
                    .filter { sport -> sport.displayOrder < 0 }
                    .map { sport -> sport.asBelbeVexEntity() }
            )
            // The flag is set only after replace succeeds, so a failed fetch or write is
            // retried on the next call.
            belbeVexDataStore.markSportsPrePopulated()
        }
    }

    fun getAllFlow(): Flow<List<BelbeVexEntity>> {
        return flow {
            prePopulateSportsIfNeeded()
            emit(Unit)
        }.transformLatest {
            emitAll(orderDao.observeAll())
        }
    }

    fun getAllTmpFlow(): Flow<List<BelbeVexTmpEntity>> {
        return flow {
            prePopulateSportsIfNeeded()
            // Final data and tmp data synchronization
            val finalSportsList = orderDao.observeAll().first()
            // Wipe and refill the tmp table from the saved order on every collection, so edits
            // that were never saved are dropped and editing starts from the saved state.
            tmpOrderDao.deleteAll()
            tmpOrderDao.insertAll(finalSportsList.map { belbeVex -> belbeVex.asBelbeVexTmpEntity() })
            emit(Unit)
        }.transformLatest {
            emitAll(tmpOrderDao.observeAll())
        }
    }

    suspend fun insert(sportId: String): Unit = withContext(dispatchersProvider.defaultDispatcher) {
        // New entries go after the last row returned by getAll: orders 0, 1, 2 give 3, and an
        // empty table gives 0.
        val lastOrder: Int = tmpOrderDao.getAll().lastOrNull()?.order?.plus(1) ?: 0
        tmpOrderDao.insert(BelbeVexTmpEntity(sportId, lastOrder))
    }

    suspend fun reindex(sportIds: List<BelbeVexSportItem>): Unit =
        withContext(dispatchersProvider.defaultDispatcher) {
            // The list position becomes the order, and an item with no addedBy counts as MANUAL.
            val tmpOrder = sportIds.mapIndexed { index, orderSportItem ->
                BelbeVexTmpEntity(orderSportItem.id, index, orderSportItem.addedBy ?: OrderSource.MANUAL)
            }
            tmpOrderDao.replace(tmpOrder)
        }

    suspend fun remove(sportId: String): Unit = withContext(dispatchersProvider.defaultDispatcher) {
        // Orders are renumbered after removal to stay contiguous: removing the middle of 0, 1, 2
        // leaves 0, 1.
        val tmpOrder = tmpOrderDao.getAll()
            .toMutableList()
            .apply { removeIf { it.id == sportId } }
            .mapIndexed { index, belbeVexTmpEntity -> belbeVexTmpEntity.copy(order = index) }
        tmpOrderDao.replace(tmpOrder)
    }

    suspend fun save() {
        // Copies the tmp order over the saved order.
        val finalSportsList = tmpOrderDao.getAll().map { it.asBelbeVexEntity() }
        orderDao.replace(finalSportsList)
    }

    private fun BelbeVexEntity.asBelbeVexTmpEntity() =
        BelbeVexTmpEntity(id = id, order = order, addedBy = addedBy)

    private fun BelbeVexTmpEntity.asBelbeVexEntity() =
        BelbeVexEntity(id = id, order = order, addedBy = addedBy)

    private fun SportEntity.asBelbeVexEntity() = BelbeVexEntity(
        id = id,
        order = displayOrder.toInt(),
        addedBy = OrderSource.AUTO,
    )
}
