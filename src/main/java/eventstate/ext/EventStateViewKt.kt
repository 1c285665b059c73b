/*
 * Internal extension functions on EventStateView that pass an optional event state wrapper or a
 * suspended flag straight to the view's own setters.
 */
@file:JvmName("EventStateViewKt")

package eventstate.ext

import app.event.state.EventStateWrapper
import cz.garrimex.sazkabet.eventstate.view.EventStateView

internal fun EventStateView.setEventState(eventStateWrapper: EventStateWrapper?) {
    this.setState(eventStateWrapper)
}

internal fun EventStateView.setEventSuspended(suspended: Boolean) {
    this.setSuspended(suspended)
}
