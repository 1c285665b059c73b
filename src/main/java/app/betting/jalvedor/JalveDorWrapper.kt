package app.betting.jalvedor

import alleto.BetContent

/**
 * A composed bet slip, or none yet: what updateOddsState's scan holds, so that the first slip has
 * no previous one to compare its odds with.
 */
sealed class JalveDorWrapper {
    class ComposedJalveDor(val jalveDor: BetContent) : JalveDorWrapper()

    object NoJalveDor : JalveDorWrapper()
}
