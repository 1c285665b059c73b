/*
 * PlayerMetadata subtype holding only a Team role, which it passes to the sealed base.
 */
package app.event.state

data class OnServe(
    override val role: Team
) : PlayerMetadata(role)
