package app.betting3

import F9.i_2

/**
 * There are only two values, so a when over this needs no else branch.
 */
@i_2(generateAdapter = false)
enum class ClockState {
    RUNNING,
    STOPPED
}
