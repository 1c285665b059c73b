/*
 * Settings for LansaRo; checkGeolocation defaults to true, so both login paths check the location
 * unless it is set false.
 */
package app.sso

import lansaro.model.GameVerticalType
import trusteddevice.TrustedDeviceConfiguration

data class LansaRoConfiguration(
    val baseUrl: String,
    val playerDetailsBaseUrl: String,
    val trustedDeviceConfiguration: TrustedDeviceConfiguration,
    val paLoginEndpoint: String = "/pa/login",
    val gameVerticalTypeList: List<GameVerticalType> = listOf(),
    val checkGeolocation: Boolean = true
)
