/*
 * State carrying the failure throwable, which ViewStateHolder exposes through isFail and error.
 */
package app.viewstate

data class FailState(
    val throwable: Throwable
) : CountdownTick() {
    override fun toString(): String = "Fail(throwable=$throwable)"
}
