/*
 * Enum with the single constant PATTERN, which Moshi maps to and from JSON by its name.
 */
package ralrorel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class NamingMode {
    PATTERN
}
