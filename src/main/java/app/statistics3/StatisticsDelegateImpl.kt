/*
 * Loads a list of tables through a caller-supplied fetch action and turns it, together with a
 * selection model, into the LoadState exposed on state. load stores the scope and actions, starts
 * a fetch, and starts a collector that combines the non-null tables and the non-null selection
 * through the converter. Chip and header clicks pass the selection flow to use cases, and their
 * changes reach state through that same collector. load must run before reset or the click
 * handlers, because the scope and actions are lateinit.
 */
package app.statistics3

import app.stats.LoadState
import app.stats.TableChip
import app.stats.TableName
import app.stats.UiStateModel
import app.stats.TableWrapper
import statistics.converter.UiItemsConverter
import statistics.usecase.ToggleChipUseCase
import statistics.usecase.ToggleTableWrapperUseCase
import coroutines.safeLaunch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

internal class StatisticsDelegateImpl(
    private val uiItemsConverter: UiItemsConverter,
    private val toggleChipUseCase: ToggleChipUseCase,
    private val toggleTableWrapperUseCase: ToggleTableWrapperUseCase,
) :
    StatisticsDelegate {
    override val state: MutableStateFlow<LoadState> = MutableStateFlow(LoadState.Progress)
    /**
     * Null until the first fetch succeeds, so filterNotNull keeps the combined collector silent
     * until then.
     */
    private val tablesFlow: MutableStateFlow<List<TableWrapper>?> = MutableStateFlow(null)
    /**
     * Null until a default selection is built; once set, a refetch keeps it instead of rebuilding
     * it.
     */
    private val selectionState: MutableStateFlow<UiStateModel?> = MutableStateFlow(null)

    private lateinit var coroutineScope: CoroutineScope
    private lateinit var fetchAction: suspend () -> List<TableWrapper>
    private lateinit var createDefaultStateAction: suspend (List<TableWrapper>) -> Map<TableName, TableChip>
    /**
     * Kept so that a reset cancels a fetch still in flight before starting another.
     */
    private var statisticsJob: Job? = null

    private fun combineTablesWithUiState() {
        coroutineScope.launch {
            combine(
                tablesFlow.filterNotNull(),
                selectionState.filterNotNull()
            ) { tables, uiSelectionState -> uiItemsConverter.convert(tables, uiSelectionState) }
                .collect { result ->
                    state.value = if (result.isNotEmpty()) {
                        // An empty converted result becomes Empty rather than Content with no
                        // items.
                        LoadState.Content(result)
                    } else {
                        LoadState.Empty
                    }
                }
        }
    }

    private fun emitDefaultUiState(tables: List<TableWrapper>) {
        // The default selection holds every fetched table name plus the chip map built by
        // createDefaultStateAction.
        coroutineScope.launch {
            selectionState.emit(
                UiStateModel(
                    tables.map { it.name }.toSet(),
                    createDefaultStateAction(tables)
                )
            )
        }
    }

    private fun fetchStatistics() {
        state.value = LoadState.Progress
        // Progress is set before the old job is cancelled, so the screen shows loading at once.
        statisticsJob?.cancel()
        statisticsJob = coroutineScope.safeLaunch(
            execute = {
                val tables = fetchAction()
                val currentSelection = selectionState.value
                if (tables == tablesFlow.value && currentSelection != null) {
                    // An equal table list is not re-emitted by the flow, so the state is set here.
                    val result = uiItemsConverter.convert(tables, currentSelection)
                    state.value = if (result.isNotEmpty()) LoadState.Content(result) else LoadState.Empty
                }
                tablesFlow.emit(tables)
                if (selectionState.value == null) {
                    // Only runs while no selection exists, so user toggles survive later fetches.
                    emitDefaultUiState(tables)
                }
            },
            catch = { state.value = LoadState.Error(it) }
        )
    }

    override fun onChipClicked(chip: TableChip) {
        coroutineScope.launch {
            // The use case gets the flow itself and updates it; the combine collector then
            // republishes state.
            toggleChipUseCase(selectionState, chip)
        }
    }

    override fun onHeaderClicked(name: TableName) {
        coroutineScope.launch {
            toggleTableWrapperUseCase(selectionState, name)
        }
    }

    override fun reset() {
        fetchStatistics()
    }

    override fun load(
        coroutineScope: CoroutineScope,
        fetchAction: suspend () -> List<TableWrapper>,
        createDefaultStateAction: suspend (List<TableWrapper>) -> Map<TableName, TableChip>
    ) {
        this.coroutineScope = coroutineScope
        this.fetchAction = fetchAction
        this.createDefaultStateAction = createDefaultStateAction
        fetchStatistics()
        // Both sources are StateFlows, so the collector sees their latest values even though it
        // starts after the fetch is launched.
        combineTablesWithUiState()
    }
}
