package app.betting3

import F9.i_2

/**
 * isActive is true only for ACTIVE, and SUSPENDED reports false.
 */
@i_2(generateAdapter = false)
enum class ActivityStatus(val isActive: Boolean) {
    ACTIVE(true),
    SUSPENDED(false)
}
