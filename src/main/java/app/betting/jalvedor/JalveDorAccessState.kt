/*
 * Closed set of three access outcomes: login needed, restricted, or valid.
 */
package app.betting.jalvedor

sealed interface JalveDorAccessState {
    data object LoginRequired : JalveDorAccessState
    data object UserIsRestricted : JalveDorAccessState
    data object Valid : JalveDorAccessState
}
