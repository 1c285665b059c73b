package cz.garrimex.bravovel.model

/**
 * The purpose that cannot stay consented alongside this one: full and division marketing exclude
 * each other.
 */
fun Purpose.getDependantPurpose(): Purpose? = when (this) {
    Purpose.FULL_MARKETING -> Purpose.DIVISION_MARKETING
    Purpose.DIVISION_MARKETING -> Purpose.FULL_MARKETING
    else -> null
}
