/*
 * POS verification flag, serialized as the strings Y and N.
 */
package cz.garrimex.playerinfo.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PosState {
    @SerialName("Y")
    APPROVED,
    @SerialName("N")
    REQUIRED
}
