package cz.garrimex.bravovel.model

/**
 * Kinds of auth keys, each with the key string it is identified by.
 */
enum class AuthKeyType(val key: String) {
    GARRIMEX_BET("sbapp"),

    LOTERIE(key = "dehapp"),

    GARRIMEX_HRY("sgapp"),

    GARRIMEX_KLUB("retailapp"),

    /**
     * No App entry refers to WEBSITE or DEVICE.
     */
    WEBSITE("website"),

    DEVICE("device"),
}
