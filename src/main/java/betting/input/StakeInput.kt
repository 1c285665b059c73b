/*
 * Tells apart the states of the stake input field.
 */
package betting.input

sealed class StakeInput(val raw: String?) {
    data object Empty : StakeInput("")

    data class Value(private val value: String?) : StakeInput(value)
    /**
     * Null raw marks input not yet given, unlike Empty.
     */
    data object Initial : StakeInput(null)
}
