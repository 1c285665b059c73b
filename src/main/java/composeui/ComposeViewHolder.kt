/*
 * Serves as a recycler view holder that shows each bound item through a subclass's composable
 * renderItem.
 */
package composeui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.compose.view.create
import recyclerview.binding.ItemViewHolder

abstract class ComposeViewHolder<T : Any>(
    private val composeView: ComposeView,
) : ItemViewHolder<T>(composeView) {

    @Composable
    protected abstract fun renderItem(item: T)

    override fun bind(item: T) {
        // This strategy keeps the composition through detaches while scrolling and disposes it
        // only once the view tree's lifecycle is destroyed.
        composeView.create(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed) {
            renderItem(item)
        }
    }
}
