package responses

import kotlinx.serialization.Serializable

/**
 * Texts of the panic-button screens, as the panic-button CMS serves them (POST panic-button/popups).
 */
@Serializable
data class ExclusionPayload(
    val intro: ExclusionIntroResponse,
    val countdown: CountdownResponse,
    val longExclusion: LongExclusionResponse,
    val shortOptions: List<ExclusionItem>,
    val longOptions: List<ExclusionItem>,
    val otp: EmailExclusionInfo,
    val permanentExclusion: PermanentExclusionResponse,
    val permanentlyExcluded: ExclusionDetails,
)

/** One exclusion period offered: its unit and length as the self-exclusion API takes them, and its label. */
@Serializable
data class ExclusionItem(val unit: String, val duration: Int, val text: String)

@Serializable
data class ExclusionIntroResponse(
    val title: String,
    val message: String,
    val blockButton: String,
    val cancelButton: String,
    val checkboxText: String,
)

@Serializable
data class CountdownResponse(
    val title: String,
    val topText: String,
    val bottomText: String,
    val countdownText: String,
    val nextButton: String,
    val okButton: String,
)

/** Texts of the countdown shown at login while a temporary exclusion lasts (POST panic-button/login). */
@Serializable
data class LoginCountdownResponse(
    val title: String,
    val topText: String,
    val bottomText: String,
    val countdownText: String,
    val infoButton: String,
    val infoButtonLink: String,
    val okButton: String,
)

@Serializable
data class LongExclusionResponse(
    val title: String,
    val topText: String,
    val bottomText: String,
    val nextButton: String,
    val blockButton: String,
)

/** Texts of the one-time-code step; the message holds {{EMAIL}} where the player's address goes. */
@Serializable
data class EmailExclusionInfo(
    val message: String,
    val otpNotSentText: String,
    val incorrectOtpText: String,
    val expiredOtpText: String,
    val resendOtpText: String,
    val resendOtpIntervalSeconds: Int,
    val confirmButton: String,
)

@Serializable
data class PermanentExclusionResponse(
    val title: String,
    val text: String,
    val checkboxText: String,
    val backButton: String,
    val blockButton: String,
)

@Serializable
data class ExclusionDetails(
    val title: String,
    val message: String,
    val confirmButton: String,
    val moreInfoButton: String,
    val moreInfoUrl: String,
)
