/*
 * Top of the banner tree: an optional type code over banner sets, which in turn hold the Banner
 * entries.
 */
package cz.garrimex.lansaro.model.response.bonus

import lansaro.model.BannerTypeCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BannerType(
    @SerialName("BannerSets")
    val bannerSets: List<BannerSet>,
    @SerialName("BannerTypeCode")
    val bannerTypeCode: BannerTypeCode?,
)
