/*
 * Declares the controller contract: start it with a scope, feed it destination ids, and observe
 * its navigation events as LiveData.
 */
package app.events

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import ui.event.Event

interface NavEventsController {

    fun start(scope: CoroutineScope)

    fun onDestinationChanged(destination: Int)

    fun onCurrentDestinationChanged(currentDestination: Int?)

    fun getNavEvents(): LiveData<Event<NavigationEvent>>
}
