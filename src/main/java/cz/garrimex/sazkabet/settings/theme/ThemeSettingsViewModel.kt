/*
 * Exposes the list of theme radio items for a settings screen and forwards the user's choice to
 * the data source. At construction, the data source's currentTheme flow is mapped through
 * ThemeOptionsFlow into three items, one of them checked, and each result replaces the state value
 * inside viewModelScope. onThemeChanged only writes to the data source, so the state changes only
 * when currentTheme emits again.
 */
package cz.garrimex.sazkabet.settings.theme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ThemeSettingsViewModel(private val themeDataSource: ThemeDataSource) : ViewModel() {

    /**
     * Starts empty, so collectors see no items until currentTheme first emits.
     */
    private val mutableState = MutableStateFlow(emptyList<ThemeRadioItem>())
    val state: StateFlow<List<ThemeRadioItem>> = mutableState

    init {
        ThemeOptionsFlow(themeDataSource.currentTheme).onEach {
            mutableState.value = it
        }.launchIn(viewModelScope)
    }

    fun onThemeChanged(theme: ThemeMode) {
        viewModelScope.launch {
            themeDataSource.updateTheme(theme)
        }
    }

    // Turns each selected theme into the radio items of all selectable themes.
    private class ThemeOptionsFlow(private val source: Flow<ThemeMode>) :
        Flow<List<ThemeRadioItem>> {

        override suspend fun collect(collector: FlowCollector<List<ThemeRadioItem>>) {
            source.collect(ThemeOptionsCollector(collector))
        }

        private class ThemeOptionsCollector(
            private val collector: FlowCollector<List<ThemeRadioItem>>
        ) : FlowCollector<ThemeMode> {
            /**
             * The order is always FOLLOW_SYSTEM, LIGHT, DARK; for example, the value DARK yields
             * false, false, true for checked.
             */
            override suspend fun emit(value: ThemeMode) {
                val items: List<ThemeRadioItem> =
                    listOf(ThemeMode.FOLLOW_SYSTEM, ThemeMode.LIGHT, ThemeMode.DARK)
                        .map { item -> ThemeRadioItem(theme = item, checked = value == item) }
                collector.emit(items)
            }
        }
    }
}
