/*
 * Holds the required "Attributes" list of a JSON account-state reply; the list cannot be null.
 */
package cz.garrimex.sazkabet.user.accounttermination.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountStateResponse(
    @Json(name = "Attributes")
    val attributes: List<Attribute>,
)
