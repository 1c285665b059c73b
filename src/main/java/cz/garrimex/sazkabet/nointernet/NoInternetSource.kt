/*
 * Tells the no-internet screen whether splash or main opened it.
 */
package cz.garrimex.sazkabet.nointernet

import androidx.annotation.Keep

@Keep
enum class NoInternetSource {
    SPLASH,
    MAIN
}
