package zalvobex.usecase

import app.settings.DispatcherSet
import app.belbevex.BelbeVexSportItem
import cz.garrimex.sazkabet.velderio.zalvobex.BelbeVexDataSource
import kotlinx.coroutines.withContext

class ReindexToppedUseCase(
    private val dataSource: BelbeVexDataSource,
    private val dispatchersProvider: DispatcherSet,
) {

    /**
     * Hands the whole list to reindex in one call, on the default dispatcher rather than the
     * caller's.
     */
    suspend operator fun invoke(items: List<BelbeVexSportItem>) {
        withContext(dispatchersProvider.defaultDispatcher) {
            dataSource.reindex(items)
        }
    }
}
