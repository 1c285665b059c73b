package cz.garrimex.bravovel.model

data class UploadAppKeyArguments(
    val uid: String,
    val appKey: String,
    val authKeysValue: String
) {

    /**
     * Drops appKey; only uid and authKeysValue carry over.
     */
    fun toManagedAuthKeysArguments(): ManagedAuthKeysArguments =
        ManagedAuthKeysArguments(
            uid,
            authKeysValue
        )
}
