package cz.garrimex.lansaro.model.response.balance

import cz.garrimex.lansaro.model.response.ErrorResponse
import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response containing a balance information
 * @property errorCode error code
 * @property errorMessage error message
 * @property balance actual account balance
 * @property currencyCode currency code
 * @property errorAdditionalInfo additional error data
 */
@Serializable
data class BalanceResponse(
    @SerialName("ErrorCode")
    override val errorCode: Int?,
    @SerialName("ErrorMessage")
    override val errorMessage: String?,
    @SerialName("Balance")
    val balance: Double,
    @SerialName("CurrencyCode")
    val currencyCode: String?,
    @SerialName("ErrorAdditionalInfo")
    override val errorAdditionalInfo: ErrorAdditionalInfo?
) : ErrorResponse
