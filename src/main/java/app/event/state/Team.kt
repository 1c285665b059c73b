/*
 * Two-valued side marker, HOME or AWAY, used as the role of every PlayerMetadata.
 */
package app.event.state

enum class Team {
    HOME,
    AWAY
}
