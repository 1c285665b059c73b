package cz.garrimex.bravovel.model

/**
 * Applications authorizable within Preference Center.
 */
enum class App(val type: AuthKeyType) {
    GARRIMEX_BET(AuthKeyType.GARRIMEX_BET),

    LOTERIE(AuthKeyType.LOTERIE),

    GARRIMEX_HRY(AuthKeyType.GARRIMEX_HRY),

    GARRIMEX_KLUB(AuthKeyType.GARRIMEX_KLUB),
    ;

    /**
     * Mirrors the key of the matching AuthKeyType, e.g. GARRIMEX_BET gives "sbapp".
     */
    val key = type.key

    /**
     * Short system code identifying the app's division.
     */
    val divisionSystemCode: String
        get() = when (this) {
            GARRIMEX_KLUB -> "sa"
            else -> "da"
        }

    /**
     * As with divisionSystemCode, only GARRIMEX_KLUB differs; the other apps share one code.
     */
    val fullSystemCode: String
        get() = when (this) {
            GARRIMEX_KLUB -> "sazkaklub1"
            else -> "sazkadeh1"
        }
}
