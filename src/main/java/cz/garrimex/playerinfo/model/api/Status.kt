package cz.garrimex.playerinfo.model.api

/**
 * Constants for player status code
 */
enum class Status {
    DISABLED,
    REAL_FULL,
    LOTTERY_FULL,
    TEMPORARY,
    UNKNOWN
}
