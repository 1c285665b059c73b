package app.event.state

/**
 * The side playing as terrorists in a Counter-Strike map.
 */
data class Terrorist(
    val role: Team
)
