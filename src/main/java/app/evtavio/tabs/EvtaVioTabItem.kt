/*
 * Pairs a tab type with its bet count and gives value equality over both fields, which the tabs
 * adapter's diffing uses to spot changed counts.
 */
package app.evtavio.tabs

import cz.garrimex.sazkabet.betting.evtavio.container.tabs.EvtaVioTab

class EvtaVioTabItem(
    val type: EvtaVioTab,
    val betsCount: BetCount,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvtaVioTabItem) return false

        if (type != other.type) return false
        if (betsCount != other.betsCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Multiplier 31 mixes the two field hashes, so items equal under equals share a hash.
        result = 31 * result + betsCount.hashCode()
        return result
    }

    override fun toString(): String = "EvtaVioTabItem(type=$type, betsCount=$betsCount)"
}
