/*
 * Contract for a filter list holder: attach supplies a scope and a change callback, then search,
 * toggle and clear change what filters exposes.
 */
package filters

import androidx.lifecycle.LiveData
import app.filter2.FilterItem
import app.filter2.MarketItem
import app.galnetix.StartTimeRange
import kotlinx.coroutines.CoroutineScope

interface FiltersDelegate {
    fun setSearchQuery(name: String?)

    val filters: LiveData<List<MarketItem>>

    fun clearFilters()

    fun attach(coroutineScope: CoroutineScope, onFiltersChangeAction: () -> Unit)

    fun toggleFilter(item: FilterItem)

    suspend fun getCurrentFilter(): StartTimeRange?
}
