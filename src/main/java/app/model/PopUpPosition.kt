/*
 * Singleton Position for pop-up placement; toString gives "PopUp", not its value.
 */
package app.model

data object PopUpPosition : Position("pop up") {
    override fun toString(): String = "PopUp"
}
