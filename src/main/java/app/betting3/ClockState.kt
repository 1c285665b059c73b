/*
 * Whether a clock is running or stopped, as a two-value enum.
 */
package app.betting3

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ClockState {
    RUNNING,
    STOPPED
}
