package app.betting

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import betting2.BetState
import betting2.PlaceBetMetadata
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import kotlinx.coroutines.flow.StateFlow
import severity.Severity
import ui.event.Event

/**
 * The bet placement a ViewModel hands on to PlaceBetDelegateImpl: its state, the verification
 * level a placement asks for, and the metadata of a placed bet.
 */
interface PlaceBetSource {
    val state: StateFlow<BetState>
    val errors: LiveData<Event<Severity>>
    val navigation: LiveData<Event<PlaceBetMetadata>>

    fun setState(state: BetState)

    context(ViewModel)
    fun placeBet(betType: BetType)
}
