package app.event.state

/**
 * The side playing the terrorists on the current Counter-Strike map.
 */
enum class Terrorist {
    HOME,
    AWAY,
}
