package app.seltemex

import app.settings.DispatcherSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.selects.select
import timber.log.Timber
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SelteMexRepository(
    private val selteMexService: SelteMexService,
    private val selteMexDataStore: SelteMexDataStore,
    private val dispatchersProvider: DispatcherSet
) {

    /**
     * Any fetch failure is logged and falls back to showing the warning, and that fallback is
     * stored too.
     */
    private suspend fun refreshSelteMex(): Boolean = runCatching { selteMexService.fetchSelteMex().display }
        .getOrElse { throwable ->
            Timber.e(throwable)
            true
        }
        .also { selteMexDataStore.updateSelteMexVisibility(it) }

    suspend fun getSelteMexVisibility() = withContext(dispatchersProvider.ioDispatcher) {
        val datasource = async {
            // This 100 ms delay gives the network a head start: a reply within 100 ms wins over
            // the stored value.
            delay(DATA_SOURCE_WAIT_TIME.toDuration(DurationUnit.MILLISECONDS))
            selteMexDataStore.shouldDisplaySelteMex()
        }
        // Started outside this scope, so a slow reply doesn't hold back the stored value's answer
        // and is still stored when it comes.
        val network = CoroutineScope(dispatchersProvider.ioDispatcher).async {
            refreshSelteMex()
        }
        // Whichever source answers first decides; the stored value is only read after a short delay.
        select<Boolean> {
            datasource.onAwait {
                it
            }
            network.onAwait {
                it
            }
        }
    }

    companion object {
        private const val DATA_SOURCE_WAIT_TIME = 100
    }
}
