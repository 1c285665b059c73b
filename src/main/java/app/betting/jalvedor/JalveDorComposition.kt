/*
 * File-private result, either no JalveDor or a composed BetContent.
 */
package app.betting.jalvedor

import alleto.BetContent

private sealed class JalveDorComposition {
    data object NoJalveDor : JalveDorComposition()

    data class ComposedJalveDor(val jalveDor: BetContent) : JalveDorComposition()
}
