/*
 * Carries a uid, an app key and a list of AuthKey values; toManagedAuthKeysArguments passes on
 * only the uid and the keys and leaves out the app key.
 */
package cz.garrimex.bravovel.model

import cz.garrimex.bravovel.model.arguments.ManagedAuthKeysArguments
import cz.garrimex.bravovel.model.dto.AuthKey

data class UploadAppKeyArguments(
    val uid: String,
    val appKey: String,
    val authKeysValue: List<AuthKey>
) {

    fun toManagedAuthKeysArguments(): ManagedAuthKeysArguments =
        ManagedAuthKeysArguments(
            uid,
            authKeysValue
        )
}
