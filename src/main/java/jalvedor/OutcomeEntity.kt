/*
 * Event outcome holding a numerator/denominator pair, an active flag and combinatorGroupId.
 */
package jalvedor

data class OutcomeEntity(
    val id: String,
    val eventId: String,
    val numerator: Int,
    val denominator: Int,
    val active: Boolean,
    val combinatorGroupId: Long
)
