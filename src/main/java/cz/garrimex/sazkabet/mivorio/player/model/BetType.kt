/*
 * Two bet kinds; @Keep stops code shrinking from removing or renaming them.
 */
package cz.garrimex.sazkabet.mivorio.player.model

import androidx.annotation.Keep

@Keep
enum class BetType {
    AKO_OR_SINGLE,
    COMBI
}
