/*
 * Holds the server and key settings that are used to build the SDK.
 */
package app.privevik

data class PAConfiguration(
    val instanceId: String,
    val serverUrl: String,
    val appSecret: String,
    val masterPublicKey: String,
    val appKey: String,
) {
    /**
     * The value is always 2. Because it is declared in the class body, it is left out of equals,
     * hashCode, toString and copy.
     */
    val version: Int = 2
}
