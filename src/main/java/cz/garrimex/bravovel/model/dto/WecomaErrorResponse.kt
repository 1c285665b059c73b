/*
 * Serializable error body where the JSON key "status" fills code and may be null, while name,
 * message and detail are required non-null strings.
 */
package cz.garrimex.bravovel.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WecomaErrorResponse(
    @SerialName("status") val code: Int?,
    val name: String,
    val message: String,
    val detail: String
)
