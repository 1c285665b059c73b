/*
 * Two activity states, each carrying whether it counts as active.
 */
package app.betting3

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ActivityStatus(val isActive: Boolean) {
    ACTIVE(true),
    SUSPENDED(false)
}
