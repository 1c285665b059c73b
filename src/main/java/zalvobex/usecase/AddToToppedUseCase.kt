package zalvobex.usecase

import app.settings.DispatcherSet
import app.belbevex.BelbeVexSportItem
import cz.garrimex.sazkabet.velderio.zalvobex.BelbeVexDataSource
import kotlinx.coroutines.withContext

class AddToToppedUseCase(
    private val dataSource: BelbeVexDataSource,
    private val dispatchersProvider: DispatcherSet,
) {

    /**
     * Runs the insert on the default dispatcher and suspends until it completes.
     */
    suspend operator fun invoke(item: BelbeVexSportItem) {
        withContext(dispatchersProvider.defaultDispatcher) {
            dataSource.insert(item.id)
        }
    }
}
