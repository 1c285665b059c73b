/*
 * Enum of three tab values; @Keep stops code shrinking from renaming or removing it.
 */
package cz.garrimex.sazkabet.betting.evtavio.container.tabs

import androidx.annotation.Keep

@Keep
enum class EvtaVioTab {
    SETTLED,
    UNSETTLED,
    CASHOUT,
}
