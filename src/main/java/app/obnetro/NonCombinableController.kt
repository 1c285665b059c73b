/*
 * Exposes show and hide events as LiveData, accepts a lifecycle owner, and handles the
 * remove-action click.
 */
package app.obnetro

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import ui.event.Event

interface NonCombinableController{
    val showEvent: LiveData<Event<Unit>>
    val hideEvent: LiveData<Event<Unit>>

    fun bindScope(owner: LifecycleOwner)

    fun onRemoveNonCombinableClicked()
}
