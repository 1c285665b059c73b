package cz.garrimex.sazkabet.user.gamelimits

/**
 * Result of AreRgLimitsSetUseCase; UNKNOWN means the lookup itself failed.
 */
enum class RgLimitsStatus {
    RG_LIMITS_SET_FULL, // All limits are set
    RG_LIMITS_SET_PARTIAL, // At least one limit is set
    RG_LIMITS_UNSET, // No limits are set
    UNKNOWN,
}
