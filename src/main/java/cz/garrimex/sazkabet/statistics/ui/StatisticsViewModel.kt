/*
 * Loads statistics tables for the screen's arguments and turns them, together with a
 * selection-and-state overview, into UI items published as LiveData. fetchStatistics puts the
 * registration store into Load, fetches the tables, stores them in the tables flow, seeds a
 * default overview only while none exists, then dispatches Show or Empty; a failure reported to
 * onFailure dispatches Failure. The combine collector waits until both flows are non-null and
 * reconverts whenever either one changes. The toggle methods hand the overview flow to use cases
 * that update it, which triggers a new conversion.
 */
package cz.garrimex.sazkabet.statistics.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import statistics.usecase.CreateDefaultUiStateUseCase
import br.ToggleSelectedTableUseCase
import statistics.usecase.ToggleTableWrapperUseCase
import cj.Empty
import cj.Failure
import cj.Load
import cj.RegistrationCallbacks
import cj.RegistrationStore
import cj.Show
import fi.launchSafely
import gq.StatisticsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ui.event.asLiveData
import tq.StatisticsUiItemsConverter
import vq.StatisticsOverview
import vq.StatisticsTable
import vq.TableType
import vq.TableWrapperName
import wq.UiTableItem

class StatisticsViewModel(
    private val statisticsRepository: StatisticsRepository,
    private val uiItemsConverter: StatisticsUiItemsConverter,
    private val toggleSelectedTableUseCase: ToggleSelectedTableUseCase,
    private val toggleTableWrapperUseCase: ToggleTableWrapperUseCase,
    private val createDefaultUiStateUseCase: CreateDefaultUiStateUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel(), RegistrationCallbacks {

    /**
     * Read once at construction, so every fetch, including each retry, uses the same id, type and
     * code.
     */
    private val args = StatisticsArgs.fromSavedStateHandle(savedStateHandle)
    val registrationStore = RegistrationStore(Load)

    /**
     * Null means not loaded yet, and filterNotNull in the combine keeps the converter from running
     * before the first successful fetch.
     */
    private val tables = MutableStateFlow<List<StatisticsTable>?>(null)
    private val overview = MutableStateFlow<StatisticsOverview?>(null)

    private val uiItemsLiveData = MutableLiveData<List<UiTableItem>>()
    val uiItems: LiveData<List<UiTableItem>> = uiItemsLiveData.asLiveData()

    override val loadingState = registrationStore.loading
    override val errorState = registrationStore.error

    /**
     * The order of these two calls does not matter, because both flows are StateFlows and the
     * collector still receives values emitted before it subscribes.
     */
    init {
        fetchStatistics()
        combineTablesWithUiState()
    }

    private fun combineTablesWithUiState() {
        viewModelScope.launch {
            // Emits only once both the tables and the UI state are available
            combine(tables.filterNotNull(), overview.filterNotNull()) { tables, overview ->
                uiItemsConverter.convert(tables, overview)
            }.collect {
                uiItemsLiveData.value = it
            }
        }
    }

    private fun emitDefaultUiState(tables: List<StatisticsTable>) {
        viewModelScope.launch {
            // For example, tables with ids a, b and c give the selection {a, b, c}, so every table
            // starts selected.
            val defaultSelection = tables.map(StatisticsTable::id).toSet()
            val defaultState = createDefaultUiStateUseCase.create(args.id, tables)
            overview.emit(
                StatisticsOverview(selection = defaultSelection, state = defaultState)
            )
        }
    }

    private fun fetchStatistics() {
        // Dispatching Load here means a retry puts the UI back into the loading state.
        registrationStore.dispatch(Load)
        launchSafely(viewModelScope,
            safeCall = {
                val tables = statisticsRepository.fetchTables(args.id, args.type, args.code)
                this.tables.emit(tables)
                if (overview.value == null) emitDefaultUiState(tables)
                registrationStore.dispatch(if (tables.isNotEmpty()) Show else Empty)
            },
            onFailure = { throwable ->
                registrationStore.dispatch(Failure(throwable = throwable))
            }
        )
    }

    fun toggleSelectedTable(
        tableWrapperName: TableWrapperName,
        tableType: TableType,
        secondTableType: TableType?,
    ) {
        viewModelScope.launch {
            // The use case receives the mutable flow itself, so any value it emits there flows
            // through the combine into uiItems.
            toggleSelectedTableUseCase.toggle(overview, tableWrapperName, tableType, secondTableType)
        }
    }

    fun toggleTableWrapper(tableWrapperName: TableWrapperName) {
        viewModelScope.launch {
            toggleTableWrapperUseCase.toggle(overview, tableWrapperName)
        }
    }

    override fun retry() = fetchStatistics()
}
