package ui.composition

import O.N0_2
import O.y_2

/**
 * Readers must handle both the null default and an empty set.
 */
object CompositionObservers {
    /**
     * Composition local holding a set of composition infos; defaults to null.
     */
    val observers: N0_2<Set<CompositionInfo>?> =
        y_2.f { null }
}
