/*
 * Singleton Position for bottom placement; toString gives "Bottom", not its value.
 */
package app.model

data object BottomPosition : Position("bottom") {
    override fun toString(): String = "Bottom"
}
