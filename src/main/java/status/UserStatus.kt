package status

import com.squareup.moshi.JsonClass

/**
 * A marathon player's status; UserStatusAdapter maps the JSON names onto these constants.
 */
@JsonClass(generateAdapter = false)
enum class UserStatus {
    RUNNING,
    UNKNOWN
}
