package app.elroro

/**
 * Each variant fixes its ElroRoType, so the type always follows from the variant.
 */
sealed class ExclusionDuration(
    open val durationUnit: String,
    open val duration: Int?,
    val elroRoType: ElroRoType,
) {

    /**
     * 48 hours, created as a NEW exclusion.
     */
    data object Default : ExclusionDuration("Hours", 48, ElroRoType.NEW)

    /**
     * The only variant with a null duration.
     */
    data object Permanent : ExclusionDuration("Permanent", null, ElroRoType.PERMANENT)

    /**
     * Duration is non-null here and the type is always PROLONG.
     */
    data class Long(
        override val durationUnit: String,
        override val duration: Int
    ) :
        ExclusionDuration(durationUnit, duration, ElroRoType.PROLONG)
}
