/*
 * Singleton CountdownTick state; ViewStateHolder derives no dedicated flag from it.
 */
package app.viewstate

data object InitialState : CountdownTick() {
    override fun toString(): String = "Initial"
}
