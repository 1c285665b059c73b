/*
 * Options for event rows: live marking, sport collapsing and description prefix.
 */
package event.list

data class EventPreviewConfig(
    val markLiveEvents: Boolean = true,
    val supportSportCollapsing: Boolean = false,
    val contentDescriptionPrefix: String = "",
)
