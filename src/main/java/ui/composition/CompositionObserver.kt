package ui.composition

import O.T0_2
import O.q_2

/**
 * Both callbacks receive the recomposer and the composition together, for attach and for detach.
 */
interface CompositionObserver {
    fun onAttached(
        recomposer: T0_2,
        composition: q_2
    )

    fun onDetached(
        recomposer: T0_2,
        composition: q_2
    )
}
