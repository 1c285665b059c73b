/*
 * Singleton CountdownTick state that ViewStateHolder reports through its isEmpty flag.
 */
package app.viewstate

data object EmptyState : CountdownTick() {
    override fun toString(): String = "Empty"
}
