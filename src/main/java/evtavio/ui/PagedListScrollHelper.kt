/*
 * Scrolls a paged list to its first item once: after a 200 ms wait, the first page update that
 * finds the adapter non-empty triggers the scroll, then stops listening.
 */
package evtavio.ui

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.delay
import androidx.paging.PagingDataAdapter
import java.util.concurrent.atomic.AtomicBoolean

class PagedListScrollHelper {
    private fun scrollToTopIfNeeded(
        adapter: PagingDataAdapter<*, *>,
        ab: AtomicBoolean,
        manager: LinearLayoutManager
    ) {
        // compareAndSet clears the flag only while it is still true, so repeated page updates
        // never scroll twice.
        if (adapter.itemCount > 0 && ab.compareAndSet(true, false)) {
            manager.scrollToPositionWithOffset(0, 0)
        }
    }

    suspend fun fixScrollState(
        adapter: PagingDataAdapter<*, *>,
        layoutManager: LinearLayoutManager
    ) {
        val ab = AtomicBoolean(true)
        delay(200)
        lateinit var listener: () -> Unit
        listener = {
            scrollToTopIfNeeded(adapter, ab, layoutManager)
            if (!ab.get()) adapter.removeOnPagesUpdatedListener(listener)
        }
        adapter.addOnPagesUpdatedListener(listener)
    }
}
