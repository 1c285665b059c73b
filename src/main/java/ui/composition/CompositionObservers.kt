package ui.composition

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Readers must handle both the null default and an empty set.
 */
object CompositionObservers {
    /**
     * Composition local holding a set of composition infos; defaults to null.
     */
    val observers: ProvidableCompositionLocal<Set<CompositionInfo>?> =
        staticCompositionLocalOf { null }
}
