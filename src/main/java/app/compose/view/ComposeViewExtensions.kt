/*
 * Sets a ComposeView's composition strategy and themed content in one call, then returns the same
 * view so calls can be chained.
 */
package app.compose.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import ui.theme.ThemeComposables.ThemeContent

fun ComposeView.create(
    strategy: ViewCompositionStrategy = ViewCompositionStrategy.Default,
    content: @Composable () -> Unit
): ComposeView {
    setViewCompositionStrategy(strategy)
    setContent {
        // Wraps the caller's content in ThemeContent, so the caller does not apply the theme.
        ThemeContent {
            content()
        }
    }
    return this
}
