/*
 * Contract for starting and stopping drilldown node refreshing in a supplied scope.
 */
package drilldown.provider

import kotlinx.coroutines.CoroutineScope

interface DrilldownNodesProvider {
    fun startRefreshing()

    fun setCoroutineScope2(coroutineScope: CoroutineScope)

    fun stopRefreshing()
}
