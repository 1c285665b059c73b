/*
 * Models a bonus response decoded with kotlinx.serialization, mapping capitalized JSON keys to
 * banner types and the error fields required by ErrorResponse.
 */
package cz.garrimex.lansaro.model.response.bonus

import cz.garrimex.lansaro.model.response.ErrorResponse
import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * bannerTypes is non-null and has no default, so decoding needs that key; the error fields accept
 * null.
 */
@Serializable
data class BonusResponse(
    @SerialName("BannerTypes") val bannerTypes: List<BannerType>,
    @SerialName("ErrorCode") override val errorCode: Int?,
    @SerialName("ErrorMessage") override val errorMessage: String?,
    @SerialName("ErrorAdditionalInfo") override val errorAdditionalInfo: ErrorAdditionalInfo?
):ErrorResponse
