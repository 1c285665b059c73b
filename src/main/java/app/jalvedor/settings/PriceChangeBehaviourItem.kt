/*
 * Pairs a behaviour option with whether it is the stored selection.
 */
package app.jalvedor.settings

import app.settings2.VisibilityScope

data class PriceChangeBehaviourItem(
    val behaviour: VisibilityScope,
    val selected: Boolean,
)
