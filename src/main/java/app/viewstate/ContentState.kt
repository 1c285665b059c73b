/*
 * Singleton CountdownTick state that ViewStateHolder reports through its isContent flag.
 */
package app.viewstate

data object ContentState : CountdownTick() {
    override fun toString(): String = "Content"
}
