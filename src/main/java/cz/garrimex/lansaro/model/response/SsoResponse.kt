/*
 * Holds the error fields of an SSO reply and exposes them through ErrorResponse, each nullable and
 * bound to a capitalized serial name.
 */
package cz.garrimex.lansaro.model.response

import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike a data class, instances compare by reference, not by field values.
 */
@Serializable
class SsoResponse(
    @SerialName("ErrorCode")
    override val errorCode: Int?,
    @SerialName("ErrorMessage")
    override val errorMessage: String?,
    @SerialName("ErrorAdditionalInfo")
    override val errorAdditionalInfo: ErrorAdditionalInfo?
) : ErrorResponse
