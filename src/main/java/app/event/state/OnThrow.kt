/*
 * Role-only PlayerMetadata subtype, shaped like OnServe but a distinct type.
 */
package app.event.state

data class OnThrow(
    override val role: Team
) : PlayerMetadata(role)
