/*
 * Sealed base for per-team metadata, so every subtype must sit in this package and module.
 */
package app.event.state

sealed class PlayerMetadata(
    open val role: Team
)
