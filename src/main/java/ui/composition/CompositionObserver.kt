/*
 * Callbacks for a Composition being attached to or detached from a Recomposer; each call receives
 * both objects.
 */
package ui.composition

import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer

interface CompositionObserver {
    fun onAttached(
        recomposer: Recomposer,
        composition: Composition
    )

    fun onDetached(
        recomposer: Recomposer,
        composition: Composition
    )
}
