package model

/**
 * A soft maintenance message; frequency says every how many checks it is shown again, fetchCounter
 * how many checks have passed since it was stored.
 */
data class SoftInfoMessage(
    val apiId: String,
    val text: String,
    val frequency: Int,
    val fetchCounter: Int = 0,
) : InfoMessage
