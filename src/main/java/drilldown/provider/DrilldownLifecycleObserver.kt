/*
 * Ties drilldown refreshing to a lifecycle, starting it on every onStart and cancelling it on
 * every onStop.
 */
package drilldown.provider

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DrilldownLifecycleObserver(
    private val provider: DrilldownNodesProvider,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        provider.startRefreshing()
    }

    override fun onStop(owner: LifecycleOwner) {
        provider.stopRefreshing()
    }
}
