/*
 * Holds one entry of the restrictions list, with its optional reason read from the "ReasonID" key.
 */
package cz.garrimex.lansaro.model.response.restrictions

import cz.garrimex.lansaro.model.response.ReasonId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestrictionResponse(
    @SerialName("ReasonID")
    val reasonId: ReasonId?
)
