/*
 * Singleton Position for in-list placement; toString gives "InList", not its value.
 */
package app.model

data object InListPosition : Position("in list") {
    override fun toString(): String = "InList"
}
