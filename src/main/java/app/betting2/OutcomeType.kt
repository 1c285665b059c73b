/*
 * Names the three outcome sides a betting ratio can refer to.
 */
package app.betting2

enum class OutcomeType {
    HOME, TIE, AWAY
}
