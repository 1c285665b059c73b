package app.paging.loadstate

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter

/**
 * Passes the adapter's load states on to the header and footer adapters
 * and joins the three into a single adapter.
 */
fun <T : Any, V : RecyclerView.ViewHolder> PagingDataAdapter<T, V>.concatWithLoadStates(
    header: LoadStateAdapter<*>,
    footer: LoadStateAdapter<*>
): ConcatAdapter {
    // Header takes the prepend state and footer the append state, so each edge shows loading or
    // errors for its own direction.
    this.addLoadStateListener { loadStates ->
        applyLoadStates(header, footer, loadStates)
    }

    // Argument order sets display order: header rows, then items, then footer rows.
    return ConcatAdapter(header, this, footer)
}

private fun applyLoadStates(
    header: LoadStateAdapter<*>,
    footer: LoadStateAdapter<*>,
    loadStates: CombinedLoadStates
) {
    header.loadState = loadStates.prepend
    footer.loadState = loadStates.append
}
