/*
 * Exposes settings state built from two stored preferences: the price change behaviour and the
 * mini ticket flag. Init collects each preference into its own nullable flow, and the combined
 * state is rebuilt whenever either flow changes. The setters only write to the preferences, and a
 * new value reaches the state when the preference flow emits it back through its collector.
 */
package app.jalvedor.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.jalvedor.data.JalveDorPreferencesDataSource
import app.settings2.VisibilityScope
import coroutines.safeLaunch
import flow.stateInWhileSubscribed
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class JalveDorSettingsViewModel(
    private val preferences: JalveDorPreferencesDataSource,
) : ViewModel() {

    /**
     * Null until the preference flow emits its first value, and while null the combined state
     * stays at Default.
     */
    private val priceChangeBehaviour =
        MutableStateFlow<VisibilityScope?>(null)
    private val displayMiniTicket = MutableStateFlow<Boolean?>(null)

    // Stays in the default state until both preferences have been read.
    val state: StateFlow<ButtonBaseCheck> = stateInWhileSubscribed(
        combine(
            priceChangeBehaviour,
            displayMiniTicket
        ) { selectedBehaviour, showMiniTicket ->
            if (selectedBehaviour == null || showMiniTicket == null) {
                ButtonBaseCheck.Default
            } else {
                // Every option in behaviours becomes an item, with selected true only for the
                // stored one; for example, a stored HIGHER gives NONE false, HIGHER true and ALL
                // false.
                ButtonBaseCheck.Loaded(
                    showMiniTicket = showMiniTicket,
                    priceChangeBehaviours = behaviours.map {
                        PriceChangeBehaviourItem(it, it == selectedBehaviour)
                    }
                )
            }
        },
        ButtonBaseCheck.Default
    )

    init {
        // The two collectors run in separate coroutines, so either preference can arrive first.
        viewModelScope.safeLaunch({
            preferences.getCurrentPriceChangeBehaviour().collect(PriceChangeBehaviourCollector())
        })

        viewModelScope.safeLaunch({
            preferences.getDisplayQuickBetFlow().collect(MiniTicketCollector())
        })
    }

    /**
     * The state is not changed here; it follows once the preference flow emits the written value.
     */
    fun onDisplayMiniTicketChanged(value: Boolean) {
        viewModelScope.safeLaunch({
            preferences.editDisplayQuickBet(value)
        })
    }

    fun onPriceChangeBehaviourChanged(value: VisibilityScope) {
        viewModelScope.safeLaunch({
            preferences.updatePriceChangeBehaviour(value)
        })
    }

    private inner class PriceChangeBehaviourCollector : FlowCollector<VisibilityScope> {
        override suspend fun emit(value: VisibilityScope) {
            priceChangeBehaviour.value = value
        }
    }

    private inner class MiniTicketCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            displayMiniTicket.value = value
        }
    }

}
