package app.bet2

import android.view.View
import v3.O_2
import v3.k_2
import v3.x_2

/**
 * Helper function for easier widget handling. Assign view to be shown when adapter
 * is empty and error occurs.
 */
fun O_2<*, *>.bindEmptyView(emptyView: View) {
    e {
        updateVisibility(this, emptyView, it)
    }
}

/**
 * The view is visible only when all three conditions hold, including an empty adapter. Any loaded
 * item hides it.
 */
private fun updateVisibility(adapter: O_2<*, *>, view: View, loadState: k_2) {
    view.visibility = if (loadState.e().f() is x_2.c_2
        && loadState.a().a()
        && adapter.itemCount == 0
    ) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
