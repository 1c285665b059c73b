/*
 * Inserts the chosen sport item's id into the order data source, doing the work on the default
 * dispatcher so any coroutine can await it.
 */
package zalvobex.usecase

import app.settings.DispatcherSet
import app.belbevex.SportOrderSportItem
import cz.garrimex.sazkabet.velderio.zalvobex.SportOrderDataSource
import kotlinx.coroutines.withContext

class AddToToppedUseCase(
    private val dataSource: SportOrderDataSource,
    private val dispatchersProvider: DispatcherSet,
) {

    suspend operator fun invoke(item: SportOrderSportItem) {
        withContext(dispatchersProvider.defaultDispatcher) {
            dataSource.insert(item.id)
        }
    }
}
