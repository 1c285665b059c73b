/*
 * Asks the sport order data source to save its current order, running on the default dispatcher
 * and suspending until done.
 */
package zalvobex.usecase

import app.settings.DispatcherSet
import cz.garrimex.sazkabet.velderio.zalvobex.SportOrderDataSource
import kotlinx.coroutines.withContext

class SaveOrderUseCase(
    private val dataSource: SportOrderDataSource,
    private val dispatchersProvider: DispatcherSet,
) {
    suspend operator fun invoke() {
        withContext(dispatchersProvider.defaultDispatcher) {
            dataSource.save()
        }
    }
}
