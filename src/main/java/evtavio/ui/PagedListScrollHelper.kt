package evtavio.ui

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.delay
import v3.O_2
import java.util.concurrent.atomic.AtomicBoolean

class PagedListScrollHelper {
    private fun scrollToTopIfNeeded(
        adapter: O_2<*, *>,
        ab: AtomicBoolean,
        manager: LinearLayoutManager
    ) {
        // The scroll happens at most once per fixScrollState call, on the first callback that sees
        // a non-empty adapter.
        if (adapter.itemCount > 0 && ab.compareAndSet(true, false)) {
            manager.Z2(0, 0)
        }
    }

    suspend fun fixScrollState(
        adapter: O_2<*, *>,
        layoutManager: LinearLayoutManager
    ) {
        val ab = AtomicBoolean(true)
        delay(200)
        adapter.f {
            scrollToTopIfNeeded(adapter, ab, layoutManager)
        }
    }
}
