/*
 * Lists the three values passed to the countdown destination as its usecase argument.
 */
package cz.garrimex.sazkabet.user.panicbutton.countdown

import androidx.annotation.Keep

@Keep
enum class CountdownUseCase {
    INTRO,
    DEFAULT,
    LONGER
}
