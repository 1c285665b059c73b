/*
 * Lists two bet kinds; Keep stops code shrinking from removing them.
 */
package cz.garrimex.sazkabet.sgd.player.model

import androidx.annotation.Keep

@Keep
enum class BetType {
    AKO_OR_SINGLE, COMBI
}
