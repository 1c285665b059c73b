package app.eventlist

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ellato.SportsFilterViewModel

/**
 * Forwards the owner's create and destroy events to the event list delegate.
 */
class EventListLifecycleObserver(
    private val eventListDelegate: SportsFilterViewModel<*>,
) : DefaultLifecycleObserver {
    /**
     * Called once per create and destroy of whichever owner this is registered on. setupEventList
     * registers it on the view lifecycle owner.
     */
    override fun onCreate(owner: LifecycleOwner) {
        eventListDelegate.dismiss2()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        eventListDelegate.retry()
    }
}
