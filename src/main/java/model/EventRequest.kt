package model

import apimodel.ApiRequest
import kotlinx.serialization.Serializable

/**
 * One event posted to the analytics API; serial carries the app's authorisation key.
 */
@Serializable
data class EventRequest(
    val serial: String,
    val eventName: EventName,
    val appName: String,
    val applicationId: ApplicationId,
    val eventLabel: String,
    val eventProperty: String?
) : ApiRequest
