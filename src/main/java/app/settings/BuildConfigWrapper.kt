/*
 * Holds an app version name and numeric version code as plain values.
 */
package app.settings

data class BuildConfigWrapper(
    val versionName: String,
    val versionCode: Int,
)
