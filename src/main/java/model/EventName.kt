package model

import kotlinx.serialization.Serializable

/**
 * An analytics event's name as the analytics API takes it, e.g. cmp_view.
 */
@Serializable
@JvmInline
value class EventName(val value: String)
