/*
 * Holds a decoded player-restrictions reply: the list of restrictions, plus the nullable error
 * code, message and extra info that ErrorResponse requires.
 */
package cz.garrimex.lansaro.model.response.restrictions

import cz.garrimex.lansaro.model.response.ErrorResponse
import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The restrictions list is non-null and has no default, so decoding fails if "PlayerRestrictions"
 * is missing or null.
 */
@Serializable
data class PlayerRestrictionsResponse(
    @SerialName("ErrorCode")
    override val errorCode: Int?,
    @SerialName("ErrorMessage")
    override val errorMessage: String?,
    @SerialName("PlayerRestrictions")
    val restrictions:  List<RestrictionResponse>,
    @SerialName("ErrorAdditionalInfo")
    override val errorAdditionalInfo: ErrorAdditionalInfo?
) : ErrorResponse
