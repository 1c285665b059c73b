/*
 * Maps BetStatus to and from its dbValue string; fromRaw throws NoSuchElementException when no
 * status matches.
 */
package app.convert

import app.bet2.BetStatus

object EnumKeyConverter {

    fun toRaw(value : BetStatus): String {
        return value.dbValue
    }

    fun fromRaw(value: String): BetStatus {
        return BetStatus.values().first { it.dbValue == value}
    }
}
