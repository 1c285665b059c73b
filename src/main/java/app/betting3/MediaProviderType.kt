/*
 * Names one media provider kind, VIDEO, besides UNKNOWN.
 */
package app.betting3

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MediaProviderType {
    VIDEO,
    UNKNOWN;
}
