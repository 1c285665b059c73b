/*
 * Hands the given topped sport items to the data source's reindex, running the call on the default
 * dispatcher so it can be awaited from any coroutine context.
 */
package zalvobex.usecase

import app.settings.DispatcherSet
import app.belbevex.SportOrderSportItem
import cz.garrimex.sazkabet.velderio.zalvobex.SportOrderDataSource
import kotlinx.coroutines.withContext

class ReindexToppedUseCase(
    private val dataSource: SportOrderDataSource,
    private val dispatchersProvider: DispatcherSet,
) {

    suspend operator fun invoke(items: List<SportOrderSportItem>) {
        withContext(dispatchersProvider.defaultDispatcher) {
            dataSource.reindex(items)
        }
    }
}
