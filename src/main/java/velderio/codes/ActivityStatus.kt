/*
 * Two-state activity flag, parsed from JSON through Moshi's enum handling.
 */
package velderio.codes

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ActivityStatus {
    ACTIVE, INACTIVE
}
