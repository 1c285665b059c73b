/*
 * Forwards each SportsStateUpdate emitted by a flow to SportsState.update, one update per
 * emission.
 */
package cz.garrimex.sazkabet.home.ui

import kotlinx.coroutines.flow.FlowCollector
import sportsstate.SportsState
import sportsstate.SportsStateUpdate

internal class StateCollector(
    private val state: SportsState,
) : FlowCollector<SportsStateUpdate> {
    override suspend fun emit(value: SportsStateUpdate) {
        state.update(value)
    }
}
