package cz.garrimex.hostpage.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The events the host page sends to the app through its JavaScript interface, as
 * {"eventName": ..., "eventData": {...}}.
 */
@Serializable
enum class EventName {
    @SerialName("stateChange") STATE_CHANGE,
    @SerialName("reload") RELOAD,
    @SerialName("openPage") OPEN_PAGE,
    @SerialName("depositTimeout") DEPOSIT_TIMEOUT,
    @SerialName("depositSucceeded") DEPOSIT_SUCCEEDED,
    @SerialName("depositAborted") ON_DEPOSIT_ABORTED,
    @SerialName("showChat") SHOW_CHAT,
}

/** An event as it arrives; its data is decoded once the name is known. */
@Serializable
data class RawJsEvent(
    val eventName: EventName? = null,
    val eventData: JsonElement? = null,
)

/** The data of an event: the page's state, or the page it asks to open (key and its detail). */
@Serializable
data class JsEventData(
    val state: String? = null,
    val key: String? = null,
    val customInfo: String? = null,
) {
    /** The page has loaded its widget and waits for the player. */
    fun isIdleState(): Boolean = state == "idle"
}

data class JsEvent(
    val eventData: JsEventData?,
    val eventName: EventName?,
)
