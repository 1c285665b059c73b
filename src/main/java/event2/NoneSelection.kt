/*
 * Singleton selection meaning nothing is selected; its toString returns "None" rather than the
 * data object's default name.
 */
package event2

data object NoneSelection : ScoreboardSelection() {
    override fun toString(): String = "None"
}
