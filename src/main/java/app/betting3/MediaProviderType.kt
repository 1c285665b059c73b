package app.betting3

import F9.i_2

/**
 * VIDEO is the only named type besides UNKNOWN.
 */
@i_2(generateAdapter = false)
enum class MediaProviderType {
    VIDEO,
    UNKNOWN;
}
