/*
 * Holds an installation ID and auth token, either possibly null.
 */
package firebase.installation

data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?
)
