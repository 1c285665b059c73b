/*
 * Lists the event kinds, which Moshi reads without a generated adapter and queries send as short
 * codes.
 */
package app.galnetix

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EventType { MATCH, TOURNAMENT }
