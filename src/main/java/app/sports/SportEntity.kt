/*
 * Holds one sport's listing data under its scope-and-time key, with an expiry time.
 */
package app.sports

import java.time.LocalDateTime

data class SportEntity(
    val id: String,
    val key: SportsKeyEntity,
    val name: String,
    val code: String,
    val displayOrder: Long,
    val numberOfEvents: Int?,
    val expiresIn: LocalDateTime,
)
