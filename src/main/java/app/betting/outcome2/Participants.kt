/*
 * Describes who takes part in an event, either as one name or as a home and away pair, with home
 * and away readable on the common base type.
 */
package app.betting.outcome2

sealed class Participants(private val homeName: String?, private val awayName: String?) {

    /**
     * Passes nulls up, so home and away are always null for a single name.
     */
    data class Name(val name: String?) : Participants(null, null)

    class HomeAwayParticipants(private val homeValue: String?, private val awayValue: String?) :
        Participants(homeValue, awayValue) {
        override val home: String? get() = homeValue
        override val away: String? get() = awayValue

        override operator fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HomeAwayParticipants) return false

            if (homeValue != other.homeValue) return false
            if (awayValue != other.awayValue) return false

            return true
        }

        override fun hashCode(): Int {
            // A null side hashes to 0, which matches the equality check that compares both sides.
            var result = homeValue?.hashCode() ?: 0
            result = 31 * result + (awayValue?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Participants(home=$homeValue, away=$awayValue)"
        }
    }

    open val home: String? get() = homeName
    open val away: String? get() = awayName
}
