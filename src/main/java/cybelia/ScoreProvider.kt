/*
 * A single-method interface, so providers can be lambdas, as in ScoreConverterFactory.
 */
package cybelia

import app.event.state.Score

fun interface ScoreProvider {
    fun getScore(): Score?
}
