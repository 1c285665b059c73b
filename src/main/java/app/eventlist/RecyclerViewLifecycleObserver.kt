/*
 * Drops references held by the list when the observed owner is destroyed. Three adapter click
 * listeners are nulled and the RecyclerView's adapter is detached.
 */
package app.eventlist

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import event.list.EventListAdapter

/**
 * LifecycleObserver to avoid memleaks of the recyclerView. We clean up the references.
 */
internal class RecyclerViewLifecycleObserver(
    private val recyclerView: RecyclerView,
    private val eventPreviewAdapter: EventListAdapter,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        eventPreviewAdapter.apply {
            eventClickListener = null
            matchClickListener = null
            outcomeClickListener = null
        }
        // Detaching lets the RecyclerView release the adapter and its view holders.
        recyclerView.adapter = null
    }
}
