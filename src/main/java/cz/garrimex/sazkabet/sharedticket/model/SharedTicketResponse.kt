/*
 * Holds a shared ticket's identifier and link read from JSON; both must be present.
 */
package cz.garrimex.sazkabet.sharedticket.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SharedTicketResponse(
    @Json(name = "sharedTicketGuid") val sharedTicketGuid: String,
    @Json(name = "sharedTicketUrl") val sharedTicketUrl: String,
)
