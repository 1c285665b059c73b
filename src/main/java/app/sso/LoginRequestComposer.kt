/*
 * Builds login payloads from configuration. composeRequest puts any OTP code and new password from
 * the challenges, plus the stored trusted-device token, into the request; with null challenges
 * both codes are null. composeUnlockRequest encodes a bare request with ssoJson and has the header
 * provider derive headers from the PIN or biometry, the endpoint path and that body.
 */
package app.sso

import lansaro.model.LoginCallData
import lansaro.model.LoginChallenges
import lansaro.model.LoginChallengesDto
import lansaro.request.LoginRequest
import trusteddevice.TrustedDeviceRepository

public class LoginRequestComposer(
  private val configuration: LansaRoConfiguration,
  private val headerProvider: HeaderProvider,
  private val trustedDeviceRepository: TrustedDeviceRepository,
) {
  public suspend fun composeRequest(
    username: String,
    password: String,
    challenges: LoginChallenges?,
  ): LoginRequest {
    val gameVerticalType = this.configuration.gameVerticalTypeList
    val otpCode = challenges?.otpCode
    val newPassword = challenges?.newPassword
    val anonCustomerToken = this.trustedDeviceRepository.retrieveToken()
    return LoginRequest(gameVerticalType, username, password, challenges = LoginChallengesDto(otpCode =
        otpCode, newPassword = newPassword, trustedDeviceToken = anonCustomerToken))
  }

  public fun composeUnlockRequest(pin: String?, biometry: ByteArray?): LoginCallData {
    val request = LoginRequest(this.configuration.gameVerticalTypeList)
    val urlPath = this.configuration.paLoginEndpoint
    // The request returned in LoginCallData is the same object encoded here, so the headers are
    // derived from its exact text.
    val content = ssoJson.encodeToString(LoginRequest.serializer(), request)
    val headers = this.headerProvider.buildHeaders(pin, biometry, "POST", urlPath, content)
    return LoginCallData(request, headers)
  }
}
