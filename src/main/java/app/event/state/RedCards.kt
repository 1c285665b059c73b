/*
 * PlayerMetadata subtype that adds an Int count to the team role.
 */
package app.event.state

data class RedCards(
    val count: Int,
    override val role: Team
) : PlayerMetadata(role)
