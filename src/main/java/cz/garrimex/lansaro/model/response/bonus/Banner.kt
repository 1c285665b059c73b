/*
 * Holds one bonus banner decoded by kotlinx.serialization, each property read from the JSON key
 * named in its SerialName.
 */
package cz.garrimex.lansaro.model.response.bonus

import lansaro.model.LinkType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, these nullable properties have no defaults, so their keys must still
 * appear, though null values are accepted.
 */
@Serializable
data class Banner(
    @SerialName("GameID")
    val gameId: Int?,
    @SerialName("LinkType")
    val linkType: LinkType,
    @SerialName("Source")
    val source: String,
    @SerialName("TargetURL")
    val targetUrl: String?,
    @SerialName("ActionButtonPositiveText")
    val buttonPositiveText: String?,
    @SerialName("ActionButtonNegativeText")
    val buttonNegativeText: String?,
)
