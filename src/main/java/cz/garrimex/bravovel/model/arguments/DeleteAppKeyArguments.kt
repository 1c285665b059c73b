/*
 * Carries the app key value to delete, together with the caller's auth keys.
 */
package cz.garrimex.bravovel.model.arguments

import cz.garrimex.bravovel.model.dto.AuthKey

data class DeleteAppKeyArguments(
    val appKeyValue: String,
    override val authKeys: List<AuthKey>
) : Arguments
