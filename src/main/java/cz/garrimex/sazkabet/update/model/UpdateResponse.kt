/*
 * Moshi model of one platform's update settings. It has two version numbers that must be present,
 * plus an optional download link, messages, Google Play dialog flag and distribution page URL.
 */
package cz.garrimex.sazkabet.update.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateResponse(
    @Json(name = "soft_version") val softVersion: Int,
    @Json(name = "forced_version") val forcedVersion: Int,
    @Json(name = "download_link") val downloadLink: String?,
    @Json(name = "soft_version_message") val softMessage: String?,
    @Json(name = "forced_version_message") val forcedMessage: String?,
    @Json(name = "show_soft_dialog_google_play") val showSoftDialogForGoogle: Boolean?,
    @Json(name = "distribution_page_url") val distributionPageUrl: String?,
)
