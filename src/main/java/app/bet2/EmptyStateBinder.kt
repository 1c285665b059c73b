package app.bet2

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter

/**
 * Helper function for easier widget handling. Assign view to be shown when adapter
 * is empty and error occurs.
 */
fun PagingDataAdapter<*, *>.bindEmptyView(emptyView: View) {
    addLoadStateListener {
        updateVisibility(this, emptyView, it)
    }
}

/**
 * The view is visible only when all three conditions hold, including an empty adapter. Any loaded
 * item hides it.
 */
private fun updateVisibility(adapter: PagingDataAdapter<*, *>, view: View, loadState: CombinedLoadStates) {
    view.visibility = if (loadState.source.refresh is LoadState.NotLoading
        && loadState.append.endOfPaginationReached
        && adapter.itemCount == 0
    ) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
