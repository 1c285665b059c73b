/*
 * Models a self-exclusion length as a unit label, an optional count and an exclusion type. Two
 * fixed objects carry preset values, while Long takes a unit and count from the caller.
 */
package app.elroro

sealed class ExclusionDuration(
    open val durationUnit: String,
    open val duration: Int?,
    val selfExclusionType: SelfExclusionType,
) {

    data object Default : ExclusionDuration("Hours", 48, SelfExclusionType.NEW)

    /**
     * Permanent is the only case whose duration is null.
     */
    data object Permanent : ExclusionDuration("Permanent", null, SelfExclusionType.PERMANENT)

    data class Long(
        override val durationUnit: String,
        override val duration: Int
    ) :
        ExclusionDuration(durationUnit, duration, SelfExclusionType.PROLONG)
}
