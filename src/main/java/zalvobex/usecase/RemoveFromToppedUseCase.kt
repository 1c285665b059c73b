/*
 * Removes a sport order item from the data source by its id, running the call on the default
 * dispatcher and suspending the caller until it finishes.
 */
package zalvobex.usecase

import app.settings.DispatcherSet
import app.belbevex.SportOrderSportItem
import cz.garrimex.sazkabet.velderio.zalvobex.SportOrderDataSource
import kotlinx.coroutines.withContext

class RemoveFromToppedUseCase(
    private val dataSource: SportOrderDataSource,
    private val dispatchersProvider: DispatcherSet,
) {
    suspend operator fun invoke(item: SportOrderSportItem) {
        withContext(dispatchersProvider.defaultDispatcher) {
            dataSource.remove(item.id)
        }
    }
}
