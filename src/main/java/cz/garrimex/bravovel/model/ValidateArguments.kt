/*
 * Groups a uid, an app key type and an auth keys string.
 */
package cz.garrimex.bravovel.model

data class ValidateArguments(
    val uid: String,
    val appKeyType: String,
    val authKeys: String
)
