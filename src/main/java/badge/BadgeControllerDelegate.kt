/*
 * Drives the badge count from the data source's selected outcomes. initBadgeController launches a
 * collector in the given scope that turns each emitted collection into its size.
 */
package badge

import androidx.lifecycle.MutableLiveData
import app.quatalio.JalveDorDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class BadgeControllerDelegate(private val jalveDorDataSource: JalveDorDataSource) : BadgeController {
    override val badgeCount: MutableLiveData<Int> = MutableLiveData()

    override fun initBadgeController(scope: CoroutineScope) {
        scope.launch {
            // distinctUntilChanged drops repeated sizes, so sizes 2, 2, 3 post only 2 and then 3.
            // postValue allows the collector to run off the main thread.
            jalveDorDataSource.observeSelectedOutcomes().map { it.size }.distinctUntilChanged().collect {
                badgeCount.postValue(it)
            }
        }
    }
}
