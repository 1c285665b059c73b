package cz.garrimex.sazkabet.betting.jalvedor.ui.container

import app.jalvedor.JalveDorItem
import kotlinx.coroutines.flow.FlowCollector
import viewstate.Empty
import viewstate.RegistrationAction

/**
 * Moves the store into Empty or RegistrationAction on every emitted list.
 */
internal class JalveDorListCollector(private val model: JalveDorContainerViewModel) : FlowCollector<List<JalveDorItem>> {
    override suspend fun emit(value: List<JalveDorItem>) {
        // The item contents are not checked. Only whether the list is empty matters.
        if (value.isEmpty()) {
            model.stateHolder.setState(Empty)
        } else {
            model.stateHolder.setState(RegistrationAction)
        }
    }
}
