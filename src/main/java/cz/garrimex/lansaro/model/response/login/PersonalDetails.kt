package cz.garrimex.lansaro.model.response.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializer.PlayerLimitedAccessSerializer
import lansaro.model.AccountRestriction

/**
 * Player's personal details from the SSO login response.
 */
@Serializable
data class PersonalDetails(
    @SerialName("FirstName") val firstname: String?,
    @SerialName("LastName") val lastname: String?,
    @SerialName("PlayerID") val playerId: String?,
    @SerialName("CurrencyCode") val currencyCode: String?,
    @SerialName("Balance") var balance: Double,
    @SerialName("LanguageCode") val languageCode: String?,
    @SerialName("LastLoginDate") val lastLoginDate: String?,
    @SerialName("BonusPolicyID") val bonusId: Int?,
    @SerialName("PlayerLimitedAccess")
    @Serializable(with = PlayerLimitedAccessSerializer::class)
    val playerLimitedAccess: AccountRestriction?,
)
