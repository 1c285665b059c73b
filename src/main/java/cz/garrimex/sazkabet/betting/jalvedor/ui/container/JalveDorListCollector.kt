/*
 * Collects item lists from a flow and reports them to the container view model's shared state
 * holder; the items themselves are not kept.
 */
package cz.garrimex.sazkabet.betting.jalvedor.ui.container

import app.jalvedor.JalveDorItem
import kotlinx.coroutines.flow.FlowCollector
import app.viewstate.EmptyState
import app.viewstate.ContentState

/**
 * Moves the store into EmptyState or ContentState on every emitted list.
 */
internal class JalveDorListCollector(private val model: JalveDorContainerViewModel) : FlowCollector<List<JalveDorItem>> {
    override suspend fun emit(value: List<JalveDorItem>) {
        // Only emptiness decides: zero items gives EmptyState, one or more gives ContentState.
        if (value.isEmpty()) {
            model.jalveDorStateHolder.setState(EmptyState)
        } else {
            model.jalveDorStateHolder.setState(ContentState)
        }
    }
}
