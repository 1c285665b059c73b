/*
 * Singleton CountdownTick state that ViewStateHolder reports through its isProgress flag.
 */
package app.viewstate

data object ProgressState : CountdownTick() {
    override fun toString(): String = "Progress"
}
