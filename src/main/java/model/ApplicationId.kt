package model

import kotlinx.serialization.Serializable

/**
 * The id of the app that sends an analytics event.
 */
@Serializable
@JvmInline
value class ApplicationId(val value: String)
