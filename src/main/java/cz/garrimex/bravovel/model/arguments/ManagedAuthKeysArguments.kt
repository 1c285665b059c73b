package cz.garrimex.bravovel.model.arguments

import cz.garrimex.bravovel.model.dto.AuthKey

/**
 * Carries an optional uid with auth keys for managed-key requests. UploadAppKeyArguments, by
 * contrast, requires a uid.
 */
data class ManagedAuthKeysArguments(
    val uid: String?,
    override val authKeys: List<AuthKey>
) : Arguments
