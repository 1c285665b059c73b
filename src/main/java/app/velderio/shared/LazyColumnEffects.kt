/*
 * Reports a lazy list's scroll position changes and jumps the list to the top on request, each as
 * a Compose effect.
 */
package app.velderio.shared

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@Composable
fun OnScrollChangedEffect(
    state: LazyListState,
    onScrollChanged: (scrollPayload: ScrollPayload) -> Unit = ::onScrollIgnored
) {
    // Because it is keyed on Unit, the collector starts once and keeps the first state and
    // callback, even if later recompositions pass new ones.
    LaunchedEffect(Unit) {
        snapshotFlow { state.firstVisibleItemIndex to state.firstVisibleItemScrollOffset }
            .map { (index, offset) -> ScrollPayload(index, offset) }
            .distinctUntilChanged()
            .collect { onScrollChanged(it) }
    }
}

@Composable
fun OnScrollToTopEffect(
    state: LazyListState,
    scrollToTop: Boolean,
    onScrolledToTop: () -> Unit = ::onScrollToTopIgnored
) {
    LaunchedEffect(scrollToTop) {
        if (scrollToTop) {
            state.scrollToItem(index = 0)
            // This runs after the scroll finishes so the caller can clear scrollToTop. While the
            // flag stays true, the key never changes and the effect cannot rerun.
            onScrolledToTop()
        }
    }
}

private fun onScrollIgnored(scrollPayload: ScrollPayload) = Unit

private fun onScrollToTopIgnored() = Unit
