/*
 * Merges the fetched filters, the search text and the current selection into one list and
 * publishes it through LiveData. The list is header first, then an optional query item, then the
 * filters with the selected one first. attach must run before any other action, because the scope
 * and callback are lateinit and are only set there. Each emission updates filters and then calls
 * the callback. Toggle and clear each cancel their previous job before writing a new selection.
 */
package filters

import androidx.lifecycle.MutableLiveData
import app.filter2.CustomMarketFilterItem
import app.filter2.FilterItem
import app.filter2.HeaderItem
import app.filter2.MarketItem
import app.galnetix.StartTimeRange
import coroutines.safeLaunch
import filters.usecase.FetchFiltersUseCase
import filters.usecase.ObserveCurrentFilterUseCase
import filters.usecase.WriteCurrentFilterUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

internal class FiltersDelegateImpl(
    composeDefaultFiltersUseCase: FetchFiltersUseCase,
    private val getCurrentFilterUseCase: ObserveCurrentFilterUseCase,
    private val writeCurrentFilterUseCase: WriteCurrentFilterUseCase,
) : FiltersDelegate {
    /**
     * Set only by attach; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope

    private lateinit var onFiltersChange: () -> Unit

    /**
     * One job per action kind, so a new call of the same kind cancels the pending one.
     */
    private var fetchJob: Job? = null
    private var toggleJob: Job? = null
    private var clearJob: Job? = null

    private val searchText = MutableStateFlow<String?>(null)
    /**
     * combine emits only after all three flows have emitted once, then again on any change.
     */
    private val filtersFlow = combine(
        composeDefaultFiltersUseCase(),
        searchText,
        getCurrentFilterUseCase(),
    ) { items, query, selected ->
        buildList {
            // Selected filters go first
            val sorted = items.map { FilterItem(it, it == selected) }
                .sortedWith { o1, o2 -> o2.isSelected.compareTo(o1.isSelected) }
            // Example: filters [A, B, C] with B selected and query "x" give [Header, Custom("x"),
            // B, A, C]; the sort is stable, so the unselected filters keep their order.
            add(HeaderItem)
            if (query != null) {
                add(CustomMarketFilterItem(query))
            }
            addAll(sorted)
        }
    }

    override val filters = MutableLiveData<List<MarketItem>>()

    override fun setSearchQuery(name: String?) {
        searchText.value = name
    }

    private fun fetchFilters() {
        fetchJob?.cancel()
        // Setting LiveData value must happen on the main thread, so the scope passed to attach has
        // to collect there.
        fetchJob = scope.safeLaunch(execute = {
            filtersFlow.collect { items ->
                filters.value = items
                onFiltersChange()
            }
        })
    }

    override fun clearFilters() {
        clearJob?.cancel()
        clearJob = scope.safeLaunch(execute = {
            writeCurrentFilterUseCase(null)
        })
    }

    override fun attach(coroutineScope: CoroutineScope, onFiltersChangeAction: () -> Unit) {
        scope = coroutineScope
        onFiltersChange = onFiltersChangeAction
        fetchFilters()
    }

    override fun toggleFilter(item: FilterItem) {
        toggleJob?.cancel()
        toggleJob = scope.safeLaunch(execute = {
            item.filter.let { writeCurrentFilterUseCase(if (item.isSelected) null else it) }
        })
    }

    /**
     * Suspends until the observed flow emits, then returns that single value.
     */
    override suspend fun getCurrentFilter(): StartTimeRange? = getCurrentFilterUseCase().first()
}
