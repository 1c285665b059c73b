/*
 * Groups one set's banners under its identifier, decoded from the Banners and SetID keys.
 */
package cz.garrimex.lansaro.model.response.bonus

import lansaro.model.BannerSetId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BannerSet(
    @SerialName("Banners")
    val banners: List<Banner>,
    @SerialName("SetID")
    val setId: BannerSetId,
)
