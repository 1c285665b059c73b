package cz.garrimex.bravovel.model.arguments

import cz.garrimex.bravovel.model.dto.AuthKey

/**
 * Carries an app value to upload under a required uid, together with auth keys.
 */
data class UploadAppKeyArguments(
    val uid: String,
    val appValue: String,
    override val authKeys: List<AuthKey>
) : Arguments
