/*
 * Runs the data source's periodic refresh as a single job in the scope given to
 * setCoroutineScope2, cancelling the previous job first.
 */
package drilldown.provider

import android.util.Log
import coroutines.safeLaunch
import drilldown.di.DrilldownNodesDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import timber.log.Timber

class DrilldownNodesProviderImpl(
    private val drilldownNodesDataSource: DrilldownNodesDataSource,
) : DrilldownNodesProvider {

    private var refreshJob: Job? = null

    /**
     * Must be set through setCoroutineScope2 before startRefreshing, or the lateinit access
     * throws.
     */
    private lateinit var scope: CoroutineScope

    override fun startRefreshing() {
        // Cancelling first keeps repeated starts from running two refresh loops at once.
        refreshJob?.cancel()
        refreshJob = scope.safeLaunch(
            execute = {
                drilldownNodesDataSource.refreshDrilldownNodesPeriodically()
            },
            catch = { e ->
                Timber.log(Log.DEBUG, e)
            },
        )
    }

    override fun setCoroutineScope2(coroutineScope: CoroutineScope) {
        this.scope = coroutineScope
    }

    override fun stopRefreshing() {
        refreshJob?.cancel()
    }
}
